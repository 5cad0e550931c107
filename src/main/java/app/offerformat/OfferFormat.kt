/*
 * Turns fare estimates and coupons into the strings that an offer row shows.
 */
package app.offerformat

import app.fareformat.FareFormatter
import app.fleet.FareEstimate
import app.formatters.PercentFormatter
import app.formatters.PriceFormatter
import coupons.Coupon
import tiptype.TipType

/** An offer's fare as its row shows it: the price, and a note under it (a surge's). */
data class FormattedFare(val price: String, val detail: String?)

/**
 * A null surcharge gives no detail. Otherwise the raw amount follows a plus sign: 2.5 gives
 * "+2.5", and a missing amount gives "+0.0".
 */
fun formatFare(formatter: FareFormatter, estimate: FareEstimate?, currencyCode: String) =
    FormattedFare(formatter.price(estimate, currencyCode), estimate?.surcharge?.let { "+" + (it.amountAsType ?: 0.0) })

/** The applied promo code's discount on the chosen offer (a sum or a percentage); none on other offers. */
fun discountLabel(priceFormatter: PriceFormatter, percentFormatter: PercentFormatter, coupon: Coupon?, isSelected: Boolean,
                  currencyCode: String): String? {
    // Returns null unless the offer is selected and the coupon carries an amount.
    val amount = coupon?.amount?.takeIf { isSelected } ?: return null
    return "-" + when (amount.type) {
        // Percentages drop their fraction before formatting, so 12.7 is passed as 12. If a
        // formatter returns null, the label is just "-".
        TipType.PERCENTAGE -> percentFormatter.format(amount.amountAsType?.toInt()).orEmpty()
        else -> priceFormatter.format(amount.amountAsType, currencyCode).orEmpty()
    }
}
