/*
 * Static forwarders for notification channel lookup, color-space-aware bitmap creation and
 * keyboard cluster navigation.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.view.View;

public final class BitmapCompat {
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        // Looks up a channel under a fixed ID; the manager returns null when no channel with that
        // ID exists.
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static Bitmap createBitmapWithSpace(
            int width,
            int height,
            Bitmap.Config config,
            boolean hasAlpha,
            ColorSpace colorSpace
    ) {
        // No display metrics are passed, and hasAlpha and colorSpace go straight to the platform
        // factory.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static void applyNextClusterForwardId(int id, View view) {
        view.setNextClusterForwardId(id);
    }
}
