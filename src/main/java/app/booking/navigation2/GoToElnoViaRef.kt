package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl
import fe.Ride

/** Callable reference to HistoryCoordinatorImpl.goToElnoVia(), as the upcoming list takes it. */
class GoToElnoViaRef(private val receiver: HistoryCoordinatorImpl) : suspend (Ride) -> Unit {
    override suspend fun invoke(ride: Ride): Unit = receiver.goToElnoVia(ride)
}
