/*
 * Two TipCalculator rules for the tip field, one for money and one for whole percents. Each parses
 * the trimmed input and returns null to refuse it.
 */
package tipcalculation

import java.math.BigDecimal
import java.util.Currency

/**
 * A tip in money: the typed text read as an amount with at most the currency's decimals (two when the currency is not
 * known yet). Text that isn't such an amount, or an amount over [maxAmount], is refused and the field keeps [current].
 */
class CurrencyTipCalculator : TipCalculator {
    override fun calculate(current: String, input: String, maxAmount: Int, currencyCode: String): String? {
        // An unknown code makes getInstance throw, which gives 2. Pseudo-currencies report -1
        // digits, which is clamped to 0.
        val decimals = runCatching { Currency.getInstance(currencyCode).defaultFractionDigits }.getOrDefault(2).coerceAtLeast(0)
        val text = input.trim()
        val amount = text.toBigDecimalOrNull() ?: return null
        if (amount.signum() < 0 || amount.scale() > decimals || amount > BigDecimal(maxAmount)) return null
        // "5." parses as 5, so the dot is put back to let the user keep typing cents. With 0
        // decimals the dot is dropped.
        return if (decimals > 0 && text.endsWith('.')) amount.toPlainString() + "." else amount.toPlainString()
    }
}

/**
 * A tip in percent of the fare: whole percents up to [maxAmount] (a saved tip comes as "10.0"); anything else is
 * refused and the field keeps [current].
 */
class PercentageTipCalculator : TipCalculator {
    override fun calculate(current: String, input: String, maxAmount: Int, currencyCode: String): String? {
        // "10.0" gives 10. "10.5", blank or non-numeric input throws and is refused.
        val percent = runCatching { BigDecimal(input.trim()).intValueExact() }.getOrNull() ?: return null
        return percent.takeIf { it in 0..maxAmount }?.toString()
    }
}
