/*
 * Static forwarders for render node elevation and scale, tappable insets and magnifier zoom, with
 * no shared state.
 */
package app.compat;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;
import android.widget.Magnifier;

public final class RenderNodeInsetsCompat {
    public static void applyNodeElevation(RenderNode renderNode, float elevation) {
        // Elevation is in pixels and affects shadow and Z order.
        renderNode.setElevation(elevation);
    }

    public static void applyTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void applyInitialZoom(Magnifier.Builder builder, float zoom) {
        // Sets only the starting zoom, which can change after the magnifier is built.
        builder.setInitialZoom(zoom);
    }

    public static void applyScaleX(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }
}
