/*
 * Adapts HistoryCoordinatorImpl.onBackFromCancellationReasons to a suspending no-argument callback
 * that forwards each call unchanged.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl

/** Wrapper for onBackFromCancellationReasons. */
internal class BackFromCancellationReasonsRef(private val receiver: HistoryCoordinatorImpl) : suspend () -> Unit {
  override suspend fun invoke() {
    receiver.onBackFromCancellationReasons()
  }
}
