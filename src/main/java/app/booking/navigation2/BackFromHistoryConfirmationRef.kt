/*
 * Exposes HistoryCoordinatorImpl.onBackFromHistoryConfirmation as a suspending callback, handing
 * back that call's result typed as Any?.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl

/** Wrapper for onBackFromHistoryConfirmation. */
internal class BackFromHistoryConfirmationRef(private val receiver: HistoryCoordinatorImpl) : suspend () -> Any? {
  override suspend fun invoke() = receiver.onBackFromHistoryConfirmation()
}
