/*
 * Contract for turning typed tip text into the field's new value, or null.
 */
package tipcalculation

/** Turns the current text plus the typed input into the new tip text, capped at maxAmount; null when the input is refused. */
interface TipCalculator {
    fun calculate(current: String, input: String, maxAmount: Int, currencyCode: String): String?
}
