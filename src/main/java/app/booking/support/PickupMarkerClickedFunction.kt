/*
 * On a pickup marker click, starts showPickupAddressFragment on the IO dispatcher and at once
 * posts navigation to the pickup address screen; the post does not wait for the launched work.
 */
package app.booking.support

import androidx.lifecycle.viewModelScope
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.BookingScreen

class PickupMarkerClickedFunction(private val viewModel: BookingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.showPickupAddressFragment()
        }
        viewModel.placeSelectionState.postValue(Event(BookingEvent.Navigate(BookingScreen.PICKUP_ADDRESS)))
    }
}
