/*
 * Startup initializer with priority 2 that hands one cache-clearing run to WorkManager instead of
 * doing the work during startup.
 */
package app.init

import android.content.Context
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.almevan.platform.workmanager.ClearCacheWorker

class ClearCacheInitializer : Initializer {

    override fun init(appContext: Context) {
        // Build a one-time ClearCacheWorker request with one constraint set and enqueue it
        val constraintsBuilder = Constraints.Builder()
        // WorkManager holds the run back until the device is idle, so the cache may be cleared
        // long after app start.
        constraintsBuilder.setRequiresDeviceIdle(true)
        val constraints = constraintsBuilder.build()
        val requestBuilder = OneTimeWorkRequest.Builder(ClearCacheWorker::class.java)
        requestBuilder.setConstraints(constraints)
        val clearCacheRequest = requestBuilder.build()
        // This is a plain enqueue, not unique work, so every call to init queues another request.
        WorkManager.getInstance(appContext).enqueue(
            listOf(clearCacheRequest)
        )
    }

    override val priority: Int = 2
}
