/*
 * Callback form of the history coordinator's prebooking-details navigation, taking the same
 * DomainBooking type as GoToHistoryDetailsReference but calling a different method.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl
import booking.DomainBooking

/** Callable reference to HistoryCoordinatorImpl.goToHistoryPrebookingDetails(). */
class GoToHistoryPrebookingDetailsReference(private val receiver: HistoryCoordinatorImpl) : (DomainBooking) -> Unit {
    override fun invoke(ride: DomainBooking): Unit = receiver.goToHistoryPrebookingDetails(ride)
}
