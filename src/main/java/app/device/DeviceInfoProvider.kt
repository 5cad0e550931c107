/*
 * Builds a one-line device summary from the manufacturer, model, Android release and the running
 * app's package name.
 */
package app.device

import android.os.Build
import provider.ActivityProvider

/** Describes this device for analytics. */
class DeviceInfoProvider(private val contextProvider: ActivityProvider) {
    fun describe(): String = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}, ${contextProvider.context().packageName}"
}
