/*
 * Callback taking a DomainFavourite and passing it unchanged to
 * PlaceBookingCoordinatorImpl.goToFavouriteActions each time it is invoked, returning Unit to the
 * caller.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.favourites.DomainFavourite
import io.PlaceBookingCoordinatorImpl

/** Wrapper for goToFavouriteActions. */
internal class GoToFavouriteActionsRef(private val receiver: PlaceBookingCoordinatorImpl) : (DomainFavourite) -> Unit {
  override fun invoke(favourite: DomainFavourite) {
    receiver.goToFavouriteActions(favourite)
  }
}
