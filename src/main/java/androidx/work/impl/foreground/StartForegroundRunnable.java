/*
 * Promotes the captured service to a foreground service showing the given notification. It picks
 * the startForeground overload by the device's API level, so the service type is passed only where
 * the platform accepts it.
 */
package androidx.work.impl.foreground;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;
    public final Notification notification;
    /**
     * Foreground service type flags; read only on API 29 and above.
     */
    public final int foregroundServiceType;

    public StartForegroundRunnable(SystemForegroundService service,
                                   int notificationId,
                                   Notification notification,
                                   int foregroundServiceType) {
        this.service = service;
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        int sdkInt = Build.VERSION.SDK_INT;
        Notification notification = this.notification;
        int notificationId = this.notificationId;
        // startForeground is called through the platform Service type, which
        // SystemForegroundService extends.
        Service service = this.service;
        // The overload that takes a foreground service type exists only from API 29, so older
        // devices start the service without a type.
        if (sdkInt >= 29) {
            service.startForeground(notificationId, notification, foregroundServiceType);
        } else {
            // On an API 28 device, for example, this branch runs and the stored service type has
            // no effect.
            service.startForeground(notificationId, notification);
        }
    }
}
