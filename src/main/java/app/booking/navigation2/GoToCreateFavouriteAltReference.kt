/*
 * Turns the booking coordinator's create-favourite navigation into a one-argument callback.
 */
package app.booking.navigation2

import io.PlaceBookingCoordinatorImpl
import model.DomainNavigationParams

/** Callable reference to PlaceBookingCoordinatorImpl.goToCreateFavourite(). */
class GoToCreateFavouriteAltReference(private val receiver: PlaceBookingCoordinatorImpl) : (DomainNavigationParams.CreateFavourite) -> Unit {
    /**
     * The CreateFavourite params pass straight through, and the history-side twin is
     * GoToCreateFavouriteReference.
     */
    override fun invoke(actionModel: DomainNavigationParams.CreateFavourite): Unit = receiver.goToCreateFavourite(actionModel)
}
