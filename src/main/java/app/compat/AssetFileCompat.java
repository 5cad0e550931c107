/*
 * Static one-line forwarders to framework APIs for font families, typed asset files, render node
 * offsets and window insets builders. No state is kept, and the calls need no particular order.
 */
package app.compat;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowInsets;

import java.io.FileNotFoundException;

public final class AssetFileCompat {
    public static FontFamily.Builder createFontFamilyBuilder(Font firstFont) {
        return new FontFamily.Builder(firstFont);
    }

    public static AssetFileDescriptor openImageAssetFile(
            ContentResolver contentResolver, Uri uri, Bundle opts) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static void offsetHorizontally(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        // Only mutates the builder; the caller must still build it to obtain insets.
        builder.setStableInsets(stableInsets);
    }
}
