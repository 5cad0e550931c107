/*
 * Formats money with the device's default locale rules.
 */
package formatters

import java.text.NumberFormat
import java.util.Currency

/** Formats a money amount in the given currency; a blank or unknown code gives a plain number. */
class AmountFormatter {
    /**
     * A null amount gives null; when Currency.getInstance fails, as for a blank code, the plain
     * number format is used instead, so 9.5 with "" gives "9.5".
     */
    fun format(amount: Double?, currencyCode: String): String? = amount?.let {
        val currency = runCatching { Currency.getInstance(currencyCode) }.getOrNull()
        (if (currency != null) NumberFormat.getCurrencyInstance().apply { this.currency = currency }
        else NumberFormat.getNumberInstance()).format(it)
    }
}
