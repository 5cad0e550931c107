/*
 * Static forwarders for precomputed-text parameters, a default magnifier, outline shadow color and
 * fallback line spacing; prepare does nothing.
 */
package app.compat;

import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.Magnifier;

public final class PrecomputedTextCompat {
    public static void prepare() {
    }

    public static PrecomputedText.Params.Builder createPrecomputedParamsBuilder(TextPaint paint) {
        // The builder starts from the paint's settings, and the caller sets further parameters
        // before building.
        return new PrecomputedText.Params.Builder(paint);
    }

    public static Magnifier createMagnifier(View view) {
        // Uses the plain constructor, so the magnifier has default size, zoom and elevation.
        return new Magnifier(view);
    }

    public static void applyOutlineSpotShadowColor(int color, View view) {
        // color is a packed ARGB int for the view's spot shadow.
        view.setOutlineSpotShadowColor(color);
    }

    public static void applyLineSpacingFromFallbacks(
            StaticLayout.Builder builder,
            boolean lineSpacing
    ) {
        // When true, line height also accounts for fallback fonts.
        builder.setUseLineSpacingFromFallbacks(lineSpacing);
    }
}
