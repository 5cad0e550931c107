/*
 * When getContentIfNotHandled returns non-null content, calls the fragment view model's
 * handlePickupResult. The content itself is ignored, and a null result does nothing.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import event.Event

internal class PickupFragmentResultHandler(
    private val fragment: PickupAddressFragment
) : (Event<*>) -> Unit {
    override fun invoke(event: Event<*>) {
        event.getContentIfNotHandled()?.let {
            fragment.viewModel.handlePickupResult()
        }
    }
}
