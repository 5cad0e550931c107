/*
 * Exposes the imported goToOfferScreenFromAddress extension on PlaceBookingCoordinatorImpl as a
 * suspending callback returning its result as Any?.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl
import io.goToOfferScreenFromAddress

/** Wrapper for goToOfferScreenFromAddress. */
class GoToOfferScreenFromAddressRef(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Any? {
  override suspend fun invoke() = receiver.goToOfferScreenFromAddress()
}
