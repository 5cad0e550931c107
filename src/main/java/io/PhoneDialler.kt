/*
 * Opens the system dialler with a tel: URI built from the given number, and returns null when no
 * activity is current.
 */
package io

import android.content.Intent
import android.net.Uri
import coordinators.PhoneCallHandler
import outcome.Result
import provider.ActivityProvider

/** Hands a phone number to the phone's dialler (the user places the call); null when no screen is shown. */
class PhoneDialler(private val activityProvider: ActivityProvider) : PhoneCallHandler {
    override fun create(phoneNumber: String): Result? {
        val activity = activityProvider.getCurrentActivity() ?: return null
        // ACTION_DIAL only fills in the number, so no call permission is needed.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        return Result.SignedOut
    }
}
