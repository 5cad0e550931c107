/*
 * Lets the booking coordinator act as a suspending function of an optional action.
 */
package app.modules

import app.model.Action
import io.PlaceBookingCoordinatorImpl

/** Binds the booking coordinator's handleEvent to the booking screen's navigation callback. */
class StartFunction(private val receiver: PlaceBookingCoordinatorImpl) : suspend (Action?) -> Unit {
    /**
     * A null action reaches handleEvent unchanged.
     */
    override suspend fun invoke(action: Action?) = receiver.handleEvent(action)
}
