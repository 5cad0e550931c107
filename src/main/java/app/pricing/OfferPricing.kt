/*
 * Formats offer fares and promo discounts as row text.
 */
package app.pricing

import app.fleet.DomainOffer
import coupons.Coupon
import formatting.CurrencyFormatter
import formatting.DiscountFormatter
import tiptype.TipType

/** A fare as a row writes it, and as it is read out. */
data class FormattedPrice(val text: String, val contentDescription: String)

/** [offer]'s fare in its currency (or [currencyCode]); none without an offer. */
fun CurrencyFormatter.formatFare(offer: DomainOffer?, currencyCode: String): FormattedPrice {
    /**
     * The fare's own currency wins over currencyCode; no offer or no fare gives empty text.
     */
    val text = offer?.fare?.let { format(it.amount, it.currency ?: currencyCode) }.orEmpty()
    /**
     * The readout uses the same text that is shown.
     */
    return FormattedPrice(text, text)
}

/** The promo code's discount on the selected offer: a sum or a percentage. */
fun formatDiscount(priceFormatter: CurrencyFormatter, percentFormatter: DiscountFormatter, coupon: Coupon?, isSelected: Boolean,
                   currencyCode: String): String? {
    // A null coupon, a coupon with no amount, or an unselected offer gives null.
    val amount = coupon?.amount?.takeIf { isSelected } ?: return null
    // The result is "-" plus the formatted amount. A percentage goes through toInt first, and a
    // null format leaves just "-".
    return "-" + if (amount.type == TipType.PERCENTAGE) percentFormatter.format(amount.amountAsType?.toInt()).orEmpty()
    else priceFormatter.format(amount.amountAsType, currencyCode).orEmpty()
}
