package app.init

import android.content.Context
import com.almevan.platform.workmanager.ClearCacheWorker

class ClearCacheInitializer : Initializer {

    override fun init(appContext: Context) {
        // Build a one-time ClearCacheWorker request with one constraint set and enqueue it
        val constraintsBuilder = p1.b_2.a_2()
        constraintsBuilder.b = true
        val constraints = p1.b_2(constraintsBuilder)
        val requestBuilder = p1.l_2.a_2(ClearCacheWorker::class.java)
        requestBuilder.b.j = constraints
        // The request is built only after the constraints are attached to its builder.
        val clearCacheRequest = requestBuilder.a()
        q1.k_2.c(appContext).a(
            listOf(clearCacheRequest)
        )
    }

    /**
     * Priority 2 sorts after CacheInitializer's 1 under PriorityComparator.
     */
    override val priority: Int = 2
}
