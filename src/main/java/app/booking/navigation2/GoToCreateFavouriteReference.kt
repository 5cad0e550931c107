/*
 * Has the same shape as GoToCreateFavouriteAltReference, but is bound to the history coordinator
 * instead of the booking one.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl
import model.DomainNavigationParams

/** Callable reference to HistoryCoordinatorImpl.goToCreateFavourite(). */
class GoToCreateFavouriteReference(private val receiver: HistoryCoordinatorImpl) : (DomainNavigationParams.CreateFavourite) -> Unit {
    /**
     * Forwards the CreateFavourite navigation params untouched and returns nothing.
     */
    override fun invoke(actionModel: DomainNavigationParams.CreateFavourite): Unit = receiver.goToCreateFavourite(actionModel)
}
