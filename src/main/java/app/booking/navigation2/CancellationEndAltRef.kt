/*
 * Wraps HistoryCoordinatorImpl.end as a no-argument callback; each invoke calls end once.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl

/** Wrapper for end. */
class CancellationEndAltRef(private val receiver: HistoryCoordinatorImpl) : () -> Unit {
  override fun invoke() {
    receiver.end()
  }
}
