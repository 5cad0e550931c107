/*
 * When invoked, starts destinationMarkerClick on the IO dispatcher and, without waiting for it to
 * finish, posts an event asking to edit the destination address field.
 */
package app.booking.support

import androidx.lifecycle.viewModelScope
import app.event.Event
import app.model.AddressField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DestinationMarkerClickReference(
    private val viewModel: BookingViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { destinationMarkerClick(viewModel) }
        viewModel.bookingStartedEvent.postValue(Event(BookingAction.EditAddress(AddressField.DESTINATION)))
    }
}
