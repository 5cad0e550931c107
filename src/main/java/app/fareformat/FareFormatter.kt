/*
 * Turns a fare estimate into display text by passing its amount and a currency to the shared price
 * formatter.
 */
package app.fareformat

import app.fleet.FareEstimate
import app.formatters.PriceFormatter

/** A fare: its price, and the surge it includes. */
interface FareFormatter {
    fun price(estimate: FareEstimate?, currencyCode: String): String
}

/** The fare in its own currency (or [currencyCode] when it names none). */
class FareFormatterImpl(private val priceFormatter: PriceFormatter) : FareFormatter {
    /**
     * A null estimate gives an empty string. An estimate with amount 12.5 and currency null, given
     * currencyCode "EUR", is formatted in EUR.
     */
    override fun price(estimate: FareEstimate?, currencyCode: String): String =
        estimate?.let { priceFormatter.format(it.amount, it.currency ?: currencyCode) }.orEmpty()
}
