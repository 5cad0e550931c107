/*
 * Callback taking one String and passing it unchanged to
 * ElnoViaCoordinatorImpl.goToAssigningDriverCustomCancellationReason on each invoke, returning
 * Unit.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Wrapper for goToAssigningDriverCustomCancellationReason. */
internal class GoToAssigningDriverCustomCancellationReasonRef(private val receiver: ElnoViaCoordinatorImpl) : (String) -> Unit {
  override fun invoke(p1: String) {
    receiver.goToAssigningDriverCustomCancellationReason(p1)
  }
}
