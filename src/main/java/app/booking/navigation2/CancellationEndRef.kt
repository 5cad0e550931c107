/*
 * Adapts HistoryCoordinatorImpl.end to a plain no-argument callback returning Unit, one call per
 * invoke.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl

/** Wrapper for end. */
class CancellationEndRef(private val receiver: HistoryCoordinatorImpl) : () -> Unit {
  override fun invoke() {
    receiver.end()
  }
}
