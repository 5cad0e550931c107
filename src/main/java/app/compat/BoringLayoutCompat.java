/*
 * Measures text with BoringLayout; init does nothing.
 */
package app.compat;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class BoringLayoutCompat {
    public static void init() {
    }

    public static BoringLayout.Metrics getBoringMetrics(
            CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // The true flag and null metrics go to the platform, and a null result means the text
        // cannot use a single-line boring layout.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }
}
