/*
 * Adapts the history coordinator's details navigation into a callback that takes the DomainBooking
 * and forwards it unchanged.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl
import booking.DomainBooking

/** Callable reference to HistoryCoordinatorImpl.goToHistoryDetails(). */
class GoToHistoryDetailsReference(private val receiver: HistoryCoordinatorImpl) : (DomainBooking) -> Unit {
    override fun invoke(ride: DomainBooking): Unit = receiver.goToHistoryDetails(ride)
}
