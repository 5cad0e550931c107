/*
 * Formats a fare as currency text with the device's default locale, forcing the currency to the
 * given code.
 */
package fareformat

import fare.Fare
import fare.FareType
import java.text.NumberFormat
import java.util.Currency

/** A fare as text. */
data class FareText(val formatted: String)

/** Writes a fare in its currency; a range fare as "low - high". */
class GooglePayClient {
    operator fun invoke(fare: Fare, currencyCode: String): FareText {
        // An unknown currency code makes Currency.getInstance throw IllegalArgumentException.
        val format = NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance(currencyCode) }
        val high = fare.maxAmount
        // A range with no high end falls back to one amount; RANGE 12 to 18 in USD under a US
        // locale gives "$12.00 - $18.00".
        return FareText(if (fare.type == FareType.RANGE && high != null) "${format.format(fare.amount)} - ${format.format(high)}"
            else format.format(fare.amount))
    }
}
