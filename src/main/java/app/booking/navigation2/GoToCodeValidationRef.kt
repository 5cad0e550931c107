/*
 * Two-argument callback that forwards a DomainPairingInfo and a String, keeping that order, to
 * BookingFlowCoordinator.goToCodeValidation and returns Unit.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.pairing.DomainPairingInfo
import io.BookingFlowCoordinator

/** Wrapper for goToCodeValidation. */
internal class GoToCodeValidationRef(private val receiver: BookingFlowCoordinator) : (DomainPairingInfo, String) -> Unit {
  override fun invoke(p1: DomainPairingInfo, p2: String) {
    receiver.goToCodeValidation(p1, p2)
  }
}
