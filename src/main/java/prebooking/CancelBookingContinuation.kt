/*
 * Calls addressLookup with the booking id. On Success it passes originalBooking to
 * flightInfoUseCase and then calls onCancelled. On Failure it posts an UnknownCouponResult event.
 */
package prebooking

import ic.Event
import on.Result
import rq.UnknownCouponResult

class CancelBookingContinuation(
        private val viewModel: EditPrebookingViewModel,
        private val bookingId: String
) {

    suspend fun run(){
        val result = viewModel.addressLookup(bookingId)
        when(result) {
            is Result.Success -> {
                // A null originalBooking skips flightInfoUseCase, but onCancelled still runs.
                viewModel.originalBooking?.let {
                    viewModel.flightInfoUseCase(it)
                }
                viewModel.onCancelled()
            }
            is Result.Failure -> viewModel.events.postValue(Event(UnknownCouponResult()))
        }
    }

}
