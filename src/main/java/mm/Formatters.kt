/*
 * Formatters for times, money and tip percentages, plus an address formatter interface. Each
 * NumberFormat uses the device's default locale, since none is passed.
 */
package mm

import java.text.NumberFormat
import java.time.ZonedDateTime
import java.util.Currency

open class DateTimeFormatter(private val formatter: java.time.format.DateTimeFormatter) {
    fun format(time: ZonedDateTime): String = formatter.format(time)
}

interface DiscountFormatter {
    /** The amount in the currency, or null when the code names no currency. */
    fun format(amount: Double, currencyCode: String): String?
    fun formatAmount(amount: Double, currencyCode: String): String
}

class DiscountFormatterImpl : DiscountFormatter {
    /**
     * An unknown code makes Currency.getInstance throw, and runCatching turns that into null, so
     * no exception leaves this method.
     */
    override fun format(amount: Double, currencyCode: String): String? =
        runCatching { Currency.getInstance(currencyCode) }.getOrNull()?.let { currency ->
            NumberFormat.getCurrencyInstance().apply { this.currency = currency }.format(amount)
        }

    /**
     * Falls back to a plain number with exactly two decimals, so 3.5 with an unknown code gives
     * 3.50 (with a dot locale) instead of null.
     */
    override fun formatAmount(amount: Double, currencyCode: String): String =
        format(amount, currencyCode) ?: NumberFormat.getNumberInstance().apply {
            minimumFractionDigits = 2; maximumFractionDigits = 2
        }.format(amount)
}

/** A percentage tip's amount ("15%"), for the tips' labels; the currency code plays no part. */
class TipPercentFormatter : DiscountFormatter {
    /**
     * The percent format multiplies by 100, hence the division: 15.0 becomes 0.15, shown as 15%.
     */
    override fun format(amount: Double, currencyCode: String): String = NumberFormat.getPercentInstance().format(amount / 100)
    override fun formatAmount(amount: Double, currencyCode: String): String = format(amount, currencyCode)
}

interface AddressFormatter {
    fun formatAddress(description: String?): String?
    fun format(description: String?): String
}
