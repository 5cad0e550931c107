/*
 * Creates an empty line-break configuration builder for the caller to fill in.
 */
package app.compat;

import android.graphics.text.LineBreakConfig;

public final class LineBreakConfigCompat {
    public static LineBreakConfig.Builder newBuilder() {
        return new LineBreakConfig.Builder();
    }
}
