/*
 * Formats percentages with the device locale's percent pattern.
 */
package formatters

import java.text.NumberFormat

/** Formats a whole percentage in the device locale (12 becomes "12%"). */
class LocaleFormatter {
    /**
     * The percent format multiplies by 100, so the value is divided by 100 first; null gives null.
     */
    fun format(percent: Int?): String? = percent?.let { NumberFormat.getPercentInstance().format(it / 100.0) }
}
