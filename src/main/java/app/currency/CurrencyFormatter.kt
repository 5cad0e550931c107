package app.currency

import android.content.Context

/** Formats amounts of money. */
class CurrencyFormatter(private val context: Context)
