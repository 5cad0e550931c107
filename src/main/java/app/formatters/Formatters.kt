package app.formatters

import java.text.NumberFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter as JavaDateTimeFormatter
import java.time.format.FormatStyle
import java.util.Currency
import java.util.Locale

/** An amount of money in a currency, as the offer page writes it (e.g. £12.40). */
interface PriceFormatter {
    fun format(amount: Double?, currencyCode: String?): String
}

class PriceFormatterImpl(private val locale: () -> Locale = Locale::getDefault) : PriceFormatter {
    override fun format(amount: Double?, currencyCode: String?): String {
        val format = NumberFormat.getCurrencyInstance(locale())
        currencyCode?.takeIf { it.isNotBlank() }?.let { format.currency = Currency.getInstance(it) }
        return amount?.let { format.format(it) } ?: ""
    }
}

/** A whole percentage (e.g. 15%). */
interface PercentFormatter {
    fun format(percent: Int?): String
}

class PercentFormatterImpl : PercentFormatter {
    override fun format(percent: Int?): String = percent?.let { "$it%" } ?: ""
}

/** A pickup time as the booking button's second line writes it. */
interface DateTimeFormatter {
    fun format(time: ZonedDateTime): String
}

class DateTimeFormatterImpl(private val locale: () -> Locale = Locale::getDefault) : DateTimeFormatter {
    override fun format(time: ZonedDateTime): String =
        JavaDateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withLocale(locale()).format(time)
}
