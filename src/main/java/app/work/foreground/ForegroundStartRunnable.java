/*
 * Captures the arguments for one startForeground call and makes that call when run, choosing the
 * overload by the device's API level.
 */
package app.work.foreground;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Moves the service to the foreground; passes {@link #foregroundServiceType} on API 29 and above.
 */
public final class ForegroundStartRunnable implements Runnable {

  public final SystemForegroundService service;

  public final int notificationId;

  public final Notification notification;

  /**
   * Ignored below API 29, where the two-argument call takes no type.
   */
  public final int foregroundServiceType;

  public ForegroundStartRunnable(
      final SystemForegroundService service,
      final int notificationId,
      final Notification notification,
      final int foregroundServiceType) {
    this.service = service;
    this.notificationId = notificationId;
    this.notification = notification;
    this.foregroundServiceType = foregroundServiceType;
  }

  @Override
  public final void run() {
    final Service target = service;
    // The typed overload of startForeground exists only from API 29, so older devices must take
    // the two-argument call below instead.
    if (Build.VERSION.SDK_INT >= 29) {
      target.startForeground(notificationId, notification, foregroundServiceType);
      return;
    }

    target.startForeground(notificationId, notification);
  }
}
