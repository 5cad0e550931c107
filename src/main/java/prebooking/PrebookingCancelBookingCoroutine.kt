/*
 * Cancels a booking through the view model's event logger. A failure posts an UnknownCouponResult
 * navigation event, and a signed-out result dismisses the screen and tracks an expired session.
 */
package prebooking

import com.belronex.passengerapp.presentation.base.trackEventSuspend
import ic.Event
import lc.PassengerEvent
import outcome.Result
import rq.UnknownCouponResult

class PrebookingCancelBookingCoroutine(private val viewModel: PrebookingPaymentAuthorizationViewModel, private val bookingId: String) {
    suspend fun run() {
        // Any result that neither branch matches leads to no action.
        when (viewModel.eventLogger.cancelBooking(bookingId)) {
            is Result.Failure -> {
                viewModel.navigateEvents.postValue(Event(UnknownCouponResult()))
            }
            Result.SignedOut -> {
                viewModel.navigator.dismiss()
                viewModel.appNavigator.trackEventSuspend(PassengerEvent.TrackSessionExpired)
            }
        }
    }
}
