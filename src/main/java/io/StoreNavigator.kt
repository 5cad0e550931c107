/*
 * Sends the user to this app's store listing through a market: URI built from the package name.
 */
package io

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Opens the app's page in the phone's app store (after a good rating). */
class StoreNavigator {
    fun openPlayStore(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
