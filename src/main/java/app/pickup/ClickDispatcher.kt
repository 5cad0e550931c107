/*
 * Sends each click to one of five targets, chosen by the integer kind fixed at construction. The
 * target is stored as Any and cast on every click, so kind and target must match or the click
 * throws ClassCastException.
 */
package app.pickup

import android.view.View
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import com.stripe.android.paymentsheet.PaymentSheetActivity
import com.stripe.android.paymentsheet.ui.BaseSheetActivity
import com.stripe.android.stripe3ds2.views.InformationZoneView
import com.stripe.android.view.PaymentMethodsAdapter

internal class ClickDispatcher(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind other than 0 to 3 goes to the adapter branch. Only kind 0 ignores the clicked
        // view.
        when (kind) {
            0 -> ((target as PickupAddressFragment).baseViewModel as PickupAddressViewModel).onViewClicked()
            1 -> PaymentSheetActivity.x(target as PaymentSheetActivity, v)
            2 -> BaseSheetActivity.l(target as BaseSheetActivity, v)
            3 -> InformationZoneView.c(target as InformationZoneView, v)
            else -> PaymentMethodsAdapter.b(target as PaymentMethodsAdapter, v)
        }
    }
}
