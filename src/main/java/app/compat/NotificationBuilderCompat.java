/*
 * Static forwarders for channel-bound notification builders, parametric RGB color spaces and
 * int-mode focusability; prepare does nothing.
 */
package app.compat;

import android.app.Notification;
import android.content.Context;
import android.graphics.ColorSpace;
import android.view.View;

public final class NotificationBuilderCompat {
    public static void prepare() {}

    public static Notification.Builder createNotificationBuilder(Context context, String channelId) {
        // channelId selects the channel that the built notification posts to.
        return new Notification.Builder(context, channelId);
    }

    public static ColorSpace.Rgb createRgbColorSpaceWithParams(
            String name,
            float[] primaries,
            float[] whitePoint,
            ColorSpace.Rgb.TransferParameters transferParameters
    ) {
        // The transfer curve is given by parameters rather than by functions.
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }

    public static void applyFocusable(int focusable, View view) {
        // focusable is an int mode such as View.FOCUSABLE_AUTO, not a boolean.
        view.setFocusable(focusable);
    }
}
