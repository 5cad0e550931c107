/*
 * Adapts ElnoViaCoordinatorImpl.goToCall to a no-argument callback returning Unit, once per
 * invoke.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Wrapper for goToCall. */
internal class GoToCallRef(private val receiver: ElnoViaCoordinatorImpl) : () -> Unit {
  override fun invoke() {
    receiver.goToCall()
  }
}
