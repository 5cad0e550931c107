/*
 * Names the build from the app's debuggable flag.
 */
package app.platform

import android.content.Context
import android.content.pm.ApplicationInfo

/** Tells a debuggable build from a release build. */
class BuildTypeChecker {
    /**
     * The and masks out every other flag bit.
     */
    fun buildType(context: Context): String =
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"
}
