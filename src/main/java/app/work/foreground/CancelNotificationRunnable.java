package app.work.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

/** Cancels the notification with {@link #notificationId}. */
public final class CancelNotificationRunnable implements Runnable {

  public final SystemForegroundService service;

  public final int notificationId;

  public CancelNotificationRunnable(final SystemForegroundService service, final int notificationId) {
    this.service = service;
    this.notificationId = notificationId;
  }

  @Override
  public final void run() {
    // Removes only the notification posted under this id. Other ids stay untouched.
    service.y.cancel(notificationId);
  }
}
