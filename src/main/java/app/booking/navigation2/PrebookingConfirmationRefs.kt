/*
 * Wraps the booking coordinator's prebooking-confirmation exits in function objects. Edit and Done
 * fire from plain callers, while the back exit is awaited by a suspending caller.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl
import io.closePrebookingConfirmation
import io.goToEditPrebooking
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// The prebooking confirmation's hand-ons to the booking coordinator (as ViewModelModule binds them).

/** Edit on the placed prebooking: My trips, where it is edited or cancelled. */
class PrebookingConfirmRef(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() {
        // Each tap gets a fresh main-thread scope, so invoke returns before the navigation itself
        // runs.
        MainScope().launch { receiver.goToEditPrebooking() }
    }
}

/** Done: back to the pickup page. */
class PrebookingCloseRef(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() {
        MainScope().launch { receiver.closePrebookingConfirmation() }
    }
}

/** The page is left (back): back to the pickup page. */
class PrebookingCancelRef(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Unit {
    /**
     * Runs in the caller's coroutine, so the caller resumes only once closePrebookingConfirmation
     * has returned.
     */
    override suspend fun invoke() = receiver.closePrebookingConfirmation()
}
