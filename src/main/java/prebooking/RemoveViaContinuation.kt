/*
 * Saves the given ride with saveBookingUseCase, then passes the same ride to flightInfoUseCase.
 */
package prebooking

import fe.Ride

class RemoveViaContinuation(private val viewModel: EditPrebookingViewModel, private val booking: Ride) {

    suspend fun run() {
        viewModel.saveBookingUseCase(booking)
        viewModel.flightInfoUseCase(booking)
    }
}
