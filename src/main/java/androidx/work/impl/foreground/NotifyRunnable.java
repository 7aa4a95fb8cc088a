/*
 * Posts the captured notification through the owning service's notification manager when run, so
 * the service, id and notification travel together as one task that can be queued or posted for
 * later.
 */
package androidx.work.impl.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;

    /**
     * Only stores the three values; nothing is posted until run is called.
     */
    public NotifyRunnable(SystemForegroundService service,
                          int notificationId,
                          Notification notification) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // Posting again with an id already in use replaces that notification rather than adding
        // one.
        service.mNotificationManager.notify(notificationId, notification);
    }
}
