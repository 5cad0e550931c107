/*
 * Static forwarders for a package lookup and for setting a line-break configuration on a static
 * layout builder.
 */
package app.compat;

import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.text.StaticLayout;

public final class PackageManagerCompat {
    public static void getPackageInfoCompat(
            PackageManager packageManager,
            String binding,
            PackageManager.PackageInfoFlags packageInfoFlags
    ) throws PackageManager.NameNotFoundException {
        // The returned info is dropped, so the call's only outcome is NameNotFoundException when
        // no package named binding exists.
        packageManager.getPackageInfo(binding, packageInfoFlags);
    }

    public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig lineBreakConfig) {
        // Only configures the builder; it takes effect when the layout is built.
        builder.setLineBreakConfig(lineBreakConfig);
    }
}
