/*
 * Turns the booking coordinator's favourite-actions navigation into a (DomainFavourite) -> Unit
 * callback, while GoToHistoryFavouriteActionsReference does the same for the history coordinator.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.favourites.DomainFavourite
import io.PlaceBookingCoordinatorImpl

/** Callable reference to PlaceBookingCoordinatorImpl.goToFavouriteActions(). */
class GoToFavouriteActionsReference(private val receiver: PlaceBookingCoordinatorImpl) : (DomainFavourite) -> Unit {
    override fun invoke(favourite: DomainFavourite): Unit = receiver.goToFavouriteActions(favourite)
}
