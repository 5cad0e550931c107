/*
 * Records the delivery chip selection event through the view model's message sink, then clears the
 * chosen destination.
 */
package app.pickup

import com.belronex.passengerapp.presentation.base.trackEventSuspend

suspend fun deliveryChipSelectedSuspend(viewModel: PickupViewModel) = with(viewModel) {
    trackEventSuspend(messageSink, DeliveryChipEvent.SELECTED)
    onDestinationCleared()
}
