/*
 * Static forwarders that configure render nodes, magnifier and typeface builders and gesture
 * insets; prepare does nothing and no state is shared.
 */
package app.compat;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Magnifier;

public final class MagnifierCompat {
    public static void prepare() {
    }

    public static boolean enableOverlappingRendering(RenderNode renderNode) {
        // Returns the platform's boolean, which is true only when the setting actually changed.
        return renderNode.setHasOverlappingRendering(true);
    }

    public static Magnifier.Builder createMagnifierBuilder(View view) {
        return new Magnifier.Builder(view);
    }

    public static Typeface.CustomFallbackBuilder createCustomFallbackBuilder(FontFamily fontFamily) {
        // fontFamily becomes the first family in the fallback chain.
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }

    public static void applySpotShadowColor(RenderNode renderNode, int color) {
        // color is a packed ARGB int.
        renderNode.setSpotShadowColor(color);
    }

    public static void applyClipToOutline(RenderNode renderNode, boolean clip) {
        renderNode.setClipToOutline(clip);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        // Only mutates the builder; the insets take effect once the builder is built.
        builder.setMandatorySystemGestureInsets(insets);
    }
}
