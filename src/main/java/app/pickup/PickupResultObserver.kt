/*
 * Calls the main view model's places handler only when the event holds non-null content; the
 * content itself is not passed on.
 */
package app.pickup

import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import event.Event

class PickupResultObserver(private val fragment: PickupAddressFragment) : (Event<PlacesResponse?>) -> Unit {
    override fun invoke(result: Event<PlacesResponse?>) {
        val PickupPLS = result.content
        if (PickupPLS != null) fragment.mainViewModel.handlePlacesResult()
    }
}
