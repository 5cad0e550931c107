/*
 * When getContentIfNotHandled returns non-null content, posts a new Event wrapping
 * SupportAction.Empty to the fragment view model's supportEvents. The received content is
 * otherwise ignored.
 */
package app.pickup

import app.booking.support.SupportAction
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import ic.Event

internal class ShowPairingResultHandler(
    private val fragment: PickupAddressFragment
) : (Event<*>) -> Unit {
    override fun invoke(event: Event<*>) {
        event.getContentIfNotHandled()?.let {
            fragment.viewModel.supportEvents.postValue(Event(SupportAction.Empty))
        }
    }
}
