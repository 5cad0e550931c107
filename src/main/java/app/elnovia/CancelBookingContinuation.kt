/*
 * Runs a single cancellation through cancelBookingUseCase and turns the result into view model
 * events; cancelBooking launches it and holds its job.
 */
package app.elnovia

import event.Event
import outcome.Result
import app.error.createErrorDestination
import rq.UnknownCouponResult
import com.belronex.passengerapp.presentation.base.TipStep

class CancelBookingContinuation(private val viewModel: BaseElnoViaViewModel, private val id: String) {

    suspend fun run() {
        // On SignedOut it stops polling, calls onCancelCompleted, hides the loader and passes the
        // id to cancelRemote. On Error, one specific code leads to createErrorDestination with
        // CancelErrorAction, and any other code or a null error leads to UnknownCouponResult.
        when (val result = viewModel.cancelBookingUseCase(id)) {
            is Result.SignedOut -> {
                viewModel.stopRefreshTimer()
                viewModel.onCancelCompleted()
                viewModel.loaderEvents.postValue(Event(TipStep.Hidden))
                viewModel.cancelRemote(id)
            }
            is Result.Error -> {
                val error = result.error
                viewModel.navigateEvents.postValue(
                    Event(
                        when (error?.code) {
                            "BOOKING-COMMAND-82" -> createErrorDestination(error, CancelErrorAction)
                            else -> UnknownCouponResult()
                        }
                    )
                )
                viewModel.loaderEvents.postValue(Event(TipStep.Hidden))
            }
        }
    }
}
