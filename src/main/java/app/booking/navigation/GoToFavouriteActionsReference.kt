package app.booking.navigation

import com.belronex.core.domain.model.favourites.DomainFavourite
import io.PlaceBookingCoordinatorImpl

/**
 * Bound reference to `goToFavouriteActions` of the booking confirmation
 * navigator implemented by the place-booking coordinator.
 */
class GoToFavouriteActionsReference(
    private val receiver: PlaceBookingCoordinatorImpl,
) : ((DomainFavourite) -> Unit) {
    /**
     * This forwards the favourite unchanged to the bound coordinator's favourite actions
     * navigation.
     */
    override fun invoke(favourite: DomainFavourite) {
        receiver.goToFavouriteActions(favourite)
    }
}
