/*
 * Static forwarders that set render node camera distance and magnifier elevation.
 */
package app.compat;

import android.graphics.RenderNode;
import android.widget.Magnifier;

public final class ViewDepthCompat {
    public static void applyCameraDistance(RenderNode renderNode, float distance) {
        // A larger distance flattens the perspective of X and Y rotations.
        renderNode.setCameraDistance(distance);
    }

    public static void applyMagnifierElevation(Magnifier.Builder builder, float elevation) {
        builder.setElevation(elevation);
    }
}
