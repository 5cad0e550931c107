/*
 * Static forwarders that create and move render nodes and set gesture insets; prepare and warmUp
 * do nothing.
 */
package app.compat;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class RenderNodeFactoryCompat {
    public static void prepare() {
    }

    public static void offsetVertically(RenderNode renderNode, int offset) {
        // offset is in pixels, and a positive value moves the node down.
        renderNode.offsetTopAndBottom(offset);
    }

    public static RenderNode createComposeRenderNode() {
        // The fixed name only labels the node for debugging.
        return new RenderNode("Compose");
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void warmUp() {
    }
}
