/*
 * Static forwarders that read a color space bound and set text justification.
 */
package app.compat;

import android.graphics.ColorSpace;
import android.text.StaticLayout;

public final class TextLayoutCompat {
    public static float getMaxColorValue(ColorSpace colorSpace) {
        // Reads the upper bound of component 0, for example red in an RGB space.
        return colorSpace.getMaxValue(0);
    }

    public static void applyJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        // justificationMode takes a Layout justification constant.
        builder.setJustificationMode(justificationMode);
    }
}
