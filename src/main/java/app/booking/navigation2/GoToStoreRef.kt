/*
 * Exposes ElnoViaCoordinatorImpl.goToStore as a suspending callback returning its result as Any?.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Wrapper for goToStore. */
internal class GoToStoreRef(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Any? {
  override suspend fun invoke() = receiver.goToStore()
}
