/*
 * Turns PlaceBookingCoordinatorImpl.dismissPaymentSelector into a no-argument callback that
 * forwards each invocation unchanged.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl

/** Wrapper for dismissPaymentSelector. */
internal class DismissPaymentSelectorRef(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
  override fun invoke() {
    receiver.dismissPaymentSelector()
  }
}
