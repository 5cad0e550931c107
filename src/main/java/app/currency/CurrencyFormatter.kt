package app.currency

import android.content.Context
import java.text.NumberFormat

/** Formats amounts of money. */
class CurrencyFormatter(private val context: Context) {
    /** A whole amount in the device locale's currency; empty for no amount. */
    fun format(amount: Int?): String =
        amount?.let { NumberFormat.getCurrencyInstance(context.resources.configuration.locales[0]).format(it) } ?: ""
}
