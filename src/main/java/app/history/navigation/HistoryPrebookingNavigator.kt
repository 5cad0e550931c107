package app.history.navigation

import bookingstore.ErrorReporter
import cancellation.CancellationReasonListArgs
import cancellation.CustomCancellationReasonArgs
import com.belronex.core.domain.model.cancellationreason.DomainCancellationReason
import com.belronex.core.domain.model.cancellationreason.DomainCancellationReasonType
import com.belronex.unitedtaxis.R
import fe.Ride
import provider.ActivityProvider
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The history's prebooking screens' navigation calls on the history coordinator: after a save the coordinator shows the
 * saved prebooking's state, back from the edit screen returns to the list; cancelling asks for a reason (the list, then
 * the typed reason for "other"). The edited booking is the one [edited] holds.
 */
class HistoryPrebookingNavigator(
    private val coordinator: HistoryCoordinatorImpl,
    private val currentBooking: CurrentHistoryBooking,
    private val edited: ErrorReporter,
    private val activityProvider: ActivityProvider,
) : FavouritesNavigator {
    override fun onPreBookingUpdateSucceeded(continuation: Continuation<Any?>): Any? = suspend {
        currentBooking.updateBooking(Ride(bookingId = edited.current()?.id))
        coordinator.onPreBookingUpdateSucceeded()
    }.startCoroutineUninterceptedOrReturn(continuation)

    override fun onBackFromEditPrebooking(continuation: Continuation<Any?>): Any? = suspend {
        currentBooking.updateBooking(Ride(bookingId = edited.current()?.id))
        coordinator.onBackFromEditPrebooking()
    }.startCoroutineUninterceptedOrReturn(continuation)

    override fun goToHistoryConfirmationCancellationReasons(continuation: Continuation<Any?>): Any? = showCancellationReasons()

    /** The reasons for cancelling the prebooking being edited. */
    fun showCancellationReasons() = navigate(R.id.historyCancellationReasonsFragment,
        CancellationReasonListArgs(DomainCancellationReasonType.entries.map { DomainCancellationReason(it) }).toBundle())

    /** The typed reason for the prebooking [bookingId]. */
    fun goToCustomCancellationReason(bookingId: String?) =
        navigate(R.id.historyCustomCancellationReasonFragment, CustomCancellationReasonArgs(bookingId).toBundle())

    /** Cancelled: back to the history list. */
    fun onCancelled() = coordinator.showBookingList()

    /** A reason sheet closed without cancelling. */
    fun onCancellationDismissed() = coordinator.navigateBack()

    private fun navigate(id: Int, args: android.os.Bundle) {
        activityProvider.currentActivity()?.runOnUiThread { coordinator.getNavController()?.navigate(id, args) }
    }
}
