/*
 * History-coordinator counterpart of GoToFavouriteActionsReference: a (DomainFavourite) -> Unit
 * callback whose invoke passes the favourite straight to goToFavouriteActions.
 */
package app.booking.navigation2

import app.history.navigation.HistoryCoordinatorImpl
import com.belronex.core.domain.model.favourites.DomainFavourite

/** Callable reference to HistoryCoordinatorImpl.goToFavouriteActions(). */
class GoToHistoryFavouriteActionsReference(private val receiver: HistoryCoordinatorImpl) : (DomainFavourite) -> Unit {
    override fun invoke(favourite: DomainFavourite): Unit = receiver.goToFavouriteActions(favourite)
}
