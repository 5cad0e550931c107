/*
 * Defers one notification post until run, fetching the notification manager from the service at
 * that point.
 */
package app.work.foreground;

import android.app.Notification;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

/**
 * Posts {@link #notification} under {@link #notificationId} through the service's notification
 * manager.
 */
public final class NotifyRunnable implements Runnable {

  public final SystemForegroundService service;
  /**
   * Posting again under an id that is already shown replaces that notification, and
   * CancelNotificationRunnable removes it by the same id.
   */
  public final int notificationId;
  public final Notification notification;

  public NotifyRunnable(
      final SystemForegroundService service,
      final int notificationId,
      final Notification notification) {
    this.service = service;
    this.notificationId = notificationId;
    this.notification = notification;
  }

  @Override
  public final void run() {
    ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
  }
}
