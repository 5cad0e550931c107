/*
 * A view reads these LiveData fields to draw its item content and reports the passenger's payment
 * choice back through onClick. Implementations decide what each field holds.
 */
package app.items.ui

import androidx.lifecycle.LiveData
import coupons.CouponContent
import payment.PaymentMethod

/** What [ItemContent] shows and where its payment choice goes. */
interface Controller {
    val amountText: LiveData<String?>
    val listTitle: LiveData<String?>
    val itemDetails: LiveData<DetailsData?>
    val couponData: LiveData<CouponContent?>
    val bottomSheetOptions: LiveData<List<Any?>>
    val paymentMethod: LiveData<PaymentMethod?>
    fun onClick(method: PaymentMethod)
}
