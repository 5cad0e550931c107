/*
 * Exposes the imported dismissAddressAndOffer extension on PlaceBookingCoordinatorImpl as a
 * suspending callback returning its result as Any?.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl
import io.dismissAddressAndOffer

/** Wrapper for dismissAddressAndOffer. */
class DismissAddressAndOfferRef(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Any? {
  override suspend fun invoke() = receiver.dismissAddressAndOffer()
}
