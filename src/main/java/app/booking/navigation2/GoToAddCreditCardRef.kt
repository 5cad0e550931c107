/*
 * Turns PlaceBookingCoordinatorImpl.goToAddCreditCard into a no-argument callback that forwards
 * every invocation unchanged.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl

/** Wrapper for goToAddCreditCard. */
internal class GoToAddCreditCardRef(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
  override fun invoke() {
    receiver.goToAddCreditCard()
  }
}
