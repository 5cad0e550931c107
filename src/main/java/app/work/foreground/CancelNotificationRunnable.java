/*
 * Wraps one notification cancel as a Runnable, looking up the notification manager through the
 * service when it runs rather than at construction.
 */
package app.work.foreground;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

/** Cancels the notification with {@link #notificationId}. */
public final class CancelNotificationRunnable implements Runnable {

  public final SystemForegroundService service;

  /**
   * Must match the id the notification was posted with, as in NotifyRunnable or
   * ForegroundStartRunnable.
   */
  public final int notificationId;

  public CancelNotificationRunnable(final SystemForegroundService service, final int notificationId) {
    this.service = service;
    this.notificationId = notificationId;
  }

  @Override
  public final void run() {
    ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
  }
}
