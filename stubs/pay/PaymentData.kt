// Stand-in for Google Pay's PaymentData (play-services-wallet, which isn't served here): the payment data that
// Google Pay's sheet hands back in its result intent. Google Pay isn't available here, so no sheet gives one;
// a result intent carries it only where a test's own call put it there (as JSON under EXTRA_PAYMENT_DATA).
package com.google.android.gms.wallet

import android.content.Intent

/**
 * Unlike Google Pay's class, this has no getPaymentMethodToken or other field getters, only
 * toJson.
 */
class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA_PAYMENT_DATA)?.let(::PaymentData)
    }
}
