/*
 * Turns a fare offer into display text, using the offer's own currency and falling back to the
 * caller's code only when that is empty.
 */
package fares

import mm.DiscountFormatterImpl
import offer.FareOffer

/** The fare as the pairing's offer shows it: the amount in its currency and the line telling what is paid. */
data class CalculatedFare(val amount: String, val paymentText: String)

class FareCalculator(private val formatter: DiscountFormatterImpl = DiscountFormatterImpl()) {
    /**
     * Both fields get the same formatted string.
     */
    fun calculate(offer: FareOffer, currencyCode: String): CalculatedFare =
        formatter.formatAmount(offer.amount, offer.currency.ifEmpty { currencyCode }).let { CalculatedFare(it, it) }
}
