/*
 * Supplies payment settings from the app's Android resources: the provider name from a string
 * resource and the pre-booking flag from a boolean resource.
 */
package app.config

import android.app.Application
import android.content.Context
import com.belronex.unitedtaxis.R
import on.Result as Result2

class AndroidPaymentConfig(context: Application) : PaymentConfig {
    private val context: Context = context

    override fun getPaymentProviderName(): Result2.Success<*> = Result2.Success(
        context.resources.getString(R.string.payment_provider_name)
    )

    /**
     * A resource boolean is always read here, so the nullable return type never carries null.
     */
    override fun isPreBookingEnabled(): Boolean? =
        context.resources.getBoolean(R.bool.pre_booking_enabled)
}
