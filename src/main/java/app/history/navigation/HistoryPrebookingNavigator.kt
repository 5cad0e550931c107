package app.history.navigation

import bookingstore.ErrorReporter
import fe.Ride
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The history's prebooking screens' navigation calls on the history coordinator: after a save the coordinator shows the
 * saved prebooking's state, back from the edit screen returns to the list. The edited booking is the one [edited] holds.
 */
class HistoryPrebookingNavigator(
    private val coordinator: HistoryCoordinatorImpl,
    private val currentBooking: CurrentHistoryBooking,
    private val edited: ErrorReporter,
) : FavouritesNavigator {
    override fun onPreBookingUpdateSucceeded(continuation: Continuation<Any?>): Any? = suspend {
        currentBooking.updateBooking(Ride(bookingId = edited.current()?.id))
        coordinator.onPreBookingUpdateSucceeded()
    }.startCoroutineUninterceptedOrReturn(continuation)

    override fun onBackFromEditPrebooking(continuation: Continuation<Any?>): Any? = suspend {
        currentBooking.updateBooking(Ride(bookingId = edited.current()?.id))
        coordinator.onBackFromEditPrebooking()
    }.startCoroutineUninterceptedOrReturn(continuation)
}
