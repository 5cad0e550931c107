/*
 * Callback taking one String and passing it unchanged to
 * HistoryCoordinatorImpl.goToHistoryConfirmationCustomCancellationReason each time it is invoked,
 * returning Unit.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl

/** Wrapper for goToHistoryConfirmationCustomCancellationReason. */
internal class GoToHistoryConfirmationCustomCancellationReasonRef(private val receiver: HistoryCoordinatorImpl) : (String) -> Unit {
  override fun invoke(p1: String) {
    receiver.goToHistoryConfirmationCustomCancellationReason(p1)
  }
}
