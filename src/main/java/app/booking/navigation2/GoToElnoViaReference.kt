/*
 * Suspend callback that hands a DomainBooking to the history coordinator's goToElnoVia, so it can
 * be invoked only from a coroutine.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl
import booking.DomainBooking

/** Callable reference to HistoryCoordinatorImpl.goToElnoVia(). */
class GoToElnoViaReference(private val receiver: HistoryCoordinatorImpl) : suspend (DomainBooking) -> Unit {
    override suspend fun invoke(ride: DomainBooking): Unit = receiver.goToElnoVia(ride)
}
