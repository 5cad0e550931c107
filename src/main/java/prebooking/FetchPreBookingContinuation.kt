/*
 * Fetches the booking through PreBookingViewModel. On success it stores the result as ride, loads
 * its details and payment options, and calls updateState(0). On failure it posts an
 * UnknownCouponResult event that carries requestDismiss.
 */
package prebooking

import event.Event
import on.Result as DataResult
import rq.UnknownCouponResult

class FetchPreBookingContinuation(private val viewModel: PreBookingViewModel) {

    suspend fun run(){
        viewModel.fetchBooking().also { outcome ->
            when (outcome) {
                is DataResult.Success -> outcome.value.also { details ->
                    viewModel.apply {
                        ride = details
                        loadBookingDetails(details)
                        // If loadPaymentOptions returns Failure, paymentOptions becomes null and
                        // the work goes on, so updateState(0) still runs.
                        paymentOptions = loadPaymentOptions().let { if (it is DataResult.Success) it.value else null }
                        updateState(0)
                    }
                }
                is DataResult.Failure -> viewModel.events.postValue(Event(UnknownCouponResult(viewModel::requestDismiss)))
            }
        }
    }

}
