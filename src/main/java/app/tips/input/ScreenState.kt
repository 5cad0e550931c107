/*
 * Immutable state holding only a currency code string.
 */
package app.tips.input

data class ScreenState(
    val currencyCode: String,
)
