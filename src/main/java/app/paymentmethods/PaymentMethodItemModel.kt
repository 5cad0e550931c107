/*
 * Row model for a payment method that wraps its cell content, an optional icon and a selection
 * flag. selected() reports isSelected to Selectable.
 */
package app.paymentmethods

import android.graphics.drawable.Drawable
import coupons.CouponContent
import selection.Selectable

data class PaymentMethodItemModel(
    val cellModel: CouponContent,
    val isSelected: Boolean = false,
    val iconDrawable: Drawable? = null,
) : Selectable, PaymentMethodItem {
    override fun selected(): Boolean = isSelected
}
