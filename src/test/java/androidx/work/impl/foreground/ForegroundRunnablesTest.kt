/*
 * Runs four runnables against a Robolectric-built SystemForegroundService and checks what each one
 * changes. A notification is posted and then cancelled through the service's shadowed notification
 * manager. The service is started in the foreground with a type. Two work specs are then added to
 * the service's dispatcher. Database inserts and the add runnables run on a separate executor that
 * is awaited before the dispatcher's maps are read.
 */
package androidx.work.impl.foreground

import android.app.Notification
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC as DATA_SYNC
import androidx.work.Constraints
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ForegroundRunnablesTest {
    @Test
    fun runnablesNotifyStartForegroundAndTrackConstrainedWork() {
        val service = Robolectric.buildService(SystemForegroundService::class.java).create().get()
        val notification = Notification.Builder(service, "work").setContentTitle("working").build()
        val notifications = shadowOf(service.mNotificationManager)
        NotifyRunnable(service, 7, notification).run()
        assertSame(notification, notifications.getNotification(7))
        CancelNotificationRunnable(service, 7).run()
        assertNull(notifications.getNotification(7))

        // The type passed here is expected to be the service's foregroundServiceType afterwards,
        // along with the id and notification.
        StartForegroundRunnable(service, 8, notification, DATA_SYNC).run()
        assertEquals(8, shadowOf(service).lastForegroundNotificationId)
        assertSame(notification, shadowOf(service).lastForegroundNotification)
        assertEquals(DATA_SYNC, service.foregroundServiceType)

        val database = WorkManagerImpl.getInstance(service).workDatabase
        val dispatcher = service.mDispatcher
        val constrained = WorkSpec("constrained", "Worker").apply { constraints = Constraints.Builder().setRequiresCharging(true).build() }
        // get() blocks until both inserts and both adds have finished, so the assertions below see
        // their effects.
        Executors.newSingleThreadExecutor().submit {
            database.workSpecDao().insertWorkSpec(constrained)
            database.workSpecDao().insertWorkSpec(WorkSpec("plain", "Worker"))
            ForegroundWorkAddRunnable(dispatcher, database, "constrained").run()
            ForegroundWorkAddRunnable(dispatcher, database, "plain").run()
        }.get()
        // Only the spec that requires charging is kept. The unconstrained "plain" spec is added to
        // neither mWorkSpecById nor mTrackedWorkSpecs.
        assertEquals(setOf("constrained"), dispatcher.mWorkSpecById.keys)
        assertEquals(listOf("constrained"), dispatcher.mTrackedWorkSpecs.map { it.id })
    }
}
