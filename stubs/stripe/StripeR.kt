// Stand-in for the Stripe SDK's resource class (the Stripe SDK is not in the build, see README): the one
// resource the app reads from it, the "Google Pay" label, given as the app's own string of that text.
package com.stripe.android

object R {
    object string {
        val google_pay: Int get() = com.belronex.unitedtaxis.R.string.payment_method_google_pay
    }
}
