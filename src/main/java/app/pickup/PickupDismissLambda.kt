/*
 * Handles a dismiss event of any content type by recording a dismiss analytics row through the
 * fragment's pickup view model and its message sink.
 */
package app.pickup

import analytics.DismissRow
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import event.Event

class PickupDismissLambda(private val fragment: PickupAddressFragment) : (Event<*>) -> Unit {
    override fun invoke(it: Event<*>) {
        val viewModel = fragment.viewModel.pickupViewModel
        viewModel.trackAsync(viewModel.messageSink, DismissRow)
    }
}
