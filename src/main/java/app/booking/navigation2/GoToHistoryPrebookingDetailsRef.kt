package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl
import fe.Ride

/** Callable reference to HistoryCoordinatorImpl.goToHistoryPrebookingDetails(), as the upcoming list takes it. */
class GoToHistoryPrebookingDetailsRef(private val receiver: HistoryCoordinatorImpl) : (Ride) -> Unit {
    override fun invoke(ride: Ride): Unit = receiver.goToHistoryPrebookingDetails(ride)
}
