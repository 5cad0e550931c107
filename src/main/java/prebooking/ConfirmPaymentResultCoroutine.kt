/*
 * Applies the payment result to the booking; a failure is posted as a navigation event, while
 * SignedOut maps the current booking and, if that also returns SignedOut, continues with
 * onDestinationSelected.
 */
package prebooking

import android.content.Intent
import rq.UnknownCouponResult
import event.Event
import mapping.map
import outcome.Result

suspend fun EditPrebookingViewModel.confirmPaymentResult(requestCode: Int, resultData: Intent?) {
        when (val bookingUpdaterResult = bookingUpdater.update(requestCode, resultData)) {
            is Result.Failure -> navigateEvents.postValue(Event(bookingUpdaterResult.error.map { UnknownCouponResult() }))
            Result.SignedOut -> {
                // Copied to a local so the null check smart-casts it; with no booking nothing
                // happens.
                val booking = booking
                if (booking != null) {
                    // Reached only when the updater returned SignedOut; a mapping failure is
                    // reported the same way as an update failure.
                    when (val bookingUpdaterResult = bookingMapper.map(booking)) {
                        is Result.Failure -> navigateEvents.postValue(Event(bookingUpdaterResult.error.map { UnknownCouponResult() }))
                        Result.SignedOut -> onDestinationSelected()
                    }
                }
            }
        }
    }
