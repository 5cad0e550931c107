/*
 * Static forwarders for service binding, font building, render node rotation, system window insets
 * and magnifier clipping, with no shared state.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.view.WindowInsets;
import android.widget.Magnifier;

import java.util.concurrent.Executor;

public final class BindServiceCompat {
    public static boolean bindServiceCompat(
            Context context,
            Intent service,
            ServiceConnection serviceConnection,
            int flags,
            Executor executor
    ) {
        // Reorders the arguments to fit the executor overload, so connection callbacks run on the
        // given executor; the framework's bind result is returned unchanged.
        return context.bindService(service, flags, executor, serviceConnection);
    }

    public static Font.Builder createFontBuilder(Resources res, int id) {
        // id is a font resource ID resolved against res.
        return new Font.Builder(res, id);
    }

    public static void applyRotationY(RenderNode renderNode, float rotationY) {
        // Rotation is in degrees about the Y axis.
        renderNode.setRotationY(rotationY);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applyClippingEnabled(Magnifier.Builder builder, boolean clippingEnabled) {
        // Only configures the builder; the magnifier is made when the builder is built.
        builder.setClippingEnabled(clippingEnabled);
    }
}
