/*
 * Formats a fare quote as FormattedText with two decimals and the given symbol before each amount;
 * a range shows both ends only when maxAmount is present.
 */
package formatting

import app.booking.FareType
import app.text.FormattedText
import fare.FareEstimate
import java.text.DecimalFormat

/** Writes a fare quote with a currency symbol; a range as "low - high". */
class GooglePayClient {
    fun format(fare: FareEstimate, currencySymbol: String): FormattedText {
        // DecimalFormat uses the default locale's symbols, e.g. a 12.5 to 20 range with "£" gives
        // "£12.50 - £20.00", and a RANGE with no maxAmount gives "£12.50".
        val amount = DecimalFormat("0.00")
        val high = fare.maxAmount
        return FormattedText(if (fare.type == FareType.RANGE && high != null)
            "$currencySymbol${amount.format(fare.amount)} - $currencySymbol${amount.format(high)}" else "$currencySymbol${amount.format(fare.amount)}")
    }
}
