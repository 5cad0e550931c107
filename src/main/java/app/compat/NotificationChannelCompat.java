/*
 * Builds a notification channel with a fixed ID and the given display name.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannelCompat {
    public static NotificationChannel createNotificationChannel(String name) {
        // Low importance shows the notification without making a sound.
        return new NotificationChannel(
                "playcore-assetpacks-service-notification-channel",
                name,
                NotificationManager.IMPORTANCE_LOW);
    }
}
