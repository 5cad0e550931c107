/*
 * Runs the cancel action for EditPrebookingViewModel. It first calls onPrebookingSaved. If the
 * current booking has an id, it marks the model busy and runs CancelBookingContinuation on the IO
 * dispatcher. Otherwise it posts an UnknownCouponResult event.
 */
package prebooking

import androidx.lifecycle.viewModelScope
import ic.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rq.UnknownCouponResult

class CancelBookingAction(private val viewModelReceiver: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModelReceiver) {
            onPrebookingSaved()

            booking?.id?.let { bookingId ->
                isBusy.postValue(true)

                // invokeOnCompletion attaches CancelBookingFailureHandler, so isBusy goes back to
                // false whether the coroutine finishes, throws or is cancelled.
                viewModelScope.launch(Dispatchers.IO) {
                    CancelBookingContinuation(viewModelReceiver, bookingId).run()
                }
                        .invokeOnCompletion(CancelBookingFailureHandler(viewModelReceiver))
            } ?: events.postValue(Event(UnknownCouponResult()))
        }
    }
}
