/*
 * Callback taking a DomainFavourite and passing it unchanged to
 * BookingFlowCoordinator.goToFavouriteActions each time it is invoked, returning Unit.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.favourites.DomainFavourite
import io.BookingFlowCoordinator

/** Wrapper for goToFavouriteActions. */
class GoToFavouriteActionsAltRef(private val receiver: BookingFlowCoordinator) : (DomainFavourite) -> Unit {
  override fun invoke(favourite: DomainFavourite) {
    receiver.goToFavouriteActions(favourite)
  }
}
