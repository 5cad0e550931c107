package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl
import fe.Ride

/** Callable reference to HistoryCoordinatorImpl.goToHistoryDetails(), as the upcoming list takes it. */
class GoToHistoryDetailsRef(private val receiver: HistoryCoordinatorImpl) : (Ride) -> Unit {
    override fun invoke(ride: Ride): Unit = receiver.goToHistoryDetails(ride)
}
