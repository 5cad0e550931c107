/*
 * Suspending callback taking one String, forwarding it to
 * ElnoViaCoordinatorImpl.goToDriverDetailsCancellationReasons and returning that result as Any?.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Wrapper for goToDriverDetailsCancellationReasons. */
internal class GoToDriverDetailsCancellationReasonsRef(private val receiver: ElnoViaCoordinatorImpl) : suspend (String) -> Any? {
  override suspend fun invoke(p1: String) = receiver.goToDriverDetailsCancellationReasons(p1)
}
