/*
 * Cancels the notification with the stored id through the given service's notification manager
 * each time it runs; the constructor only captures the service and the id.
 */
package androidx.work.impl.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationRunnable(SystemForegroundService service, int notificationId) {
        this.service = service;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        service.mNotificationManager.cancel(notificationId);
    }
}
