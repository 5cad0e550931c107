package listcontent

import app.paymentmethods.PaymentMethodItem

/** An icon under the name the payment picker gives it. */
typealias NavigationIcon = toolbar.NavigationIcon

/** A section header of a payment method list, with an optional note beside it. */
data class TipHeaderState(val title: String, val subtitle: String?) : PaymentMethodItem

/**
 * A payment method's cell as the payment picker builds it (id, title, -, subtitle, description, icon, -, tap, -, label):
 * the list cell with the description as its footnote and the label as its type.
 */
@Suppress("UNUSED_PARAMETER")
fun CouponContent(id: String?, title: String, unused1: Any?, subtitle: String?, description: String?, icon: NavigationIcon?,
                  unused2: Any?, onSelect: () -> Unit, unused3: Any?, label: String?) =
    coupons.CouponContent(title = title, subtitle = subtitle, icon = icon, onSelect = onSelect, footnote = description, type = label)
