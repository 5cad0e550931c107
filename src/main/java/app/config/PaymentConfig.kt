/*
 * Contract for payment settings: a provider name and an optional pre-booking flag.
 */
package app.config

import on.Result as Result2

interface PaymentConfig {
    fun getPaymentProviderName(): Result2.Success<*>
    fun isPreBookingEnabled(): Boolean?
}
