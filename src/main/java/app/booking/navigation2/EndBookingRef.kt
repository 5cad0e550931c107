/*
 * Suspending callback that calls ElnoViaCoordinatorImpl.end and returns its result as Any?.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Wrapper for end. */
internal class EndBookingRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Any? {
  override suspend fun invoke() = receiver.end()
}
