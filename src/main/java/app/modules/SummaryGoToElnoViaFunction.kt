/*
 * Exposes the history coordinator's goToElnoVia as a suspending function of a Ride, which it
 * passes on unchanged.
 */
package app.modules

import app.history.navigation.HistoryCoordinatorImpl
import fe.Ride

/** Callable reference to HistoryCoordinatorImpl.goToElnoVia(). */
class SummaryGoToElnoViaFunction(private val receiver: HistoryCoordinatorImpl) : suspend (Ride) -> Unit {
    override suspend fun invoke(ride: Ride) = receiver.goToElnoVia(ride)
}
