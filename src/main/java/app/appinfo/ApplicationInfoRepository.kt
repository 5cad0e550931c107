/*
 * Reads the installed package's version data. The getter asks the package manager again on every
 * access, and a null version name becomes an empty string.
 */
package app.appinfo

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The installed build's version name and code, read from the package manager. */
class ApplicationInfoRepository(private val context: Context) {
    private val packageInfo get() = context.packageManager.getPackageInfo(context.packageName, 0)

    fun versionName(): String = packageInfo.versionName.orEmpty()

    fun versionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo)
}
