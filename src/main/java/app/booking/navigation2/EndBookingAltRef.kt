/*
 * Exposes ElnoViaCoordinatorImpl.end as a suspending callback returning its result as Any?.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Wrapper for end. */
internal class EndBookingAltRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Any? {
  override suspend fun invoke() = receiver.end()
}
