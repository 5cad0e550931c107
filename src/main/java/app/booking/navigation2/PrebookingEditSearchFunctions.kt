/*
 * Adapts the favourites navigator's create-favourite and favourite-actions calls into plain
 * function types, so address searches can take them as callbacks without holding the navigator.
 */
package app.booking.navigation2

import app.history.navigation.FavouritesNavigator
import app.model.Action
import com.belronex.core.domain.model.favourites.DomainFavourite

/** The prebooking edit's address searches' create-favourite step, on the history's navigator. */
class CreateFavouriteRef(private val receiver: FavouritesNavigator) : (Action.CreateFavourite) -> Unit {
    /**
     * The action and the tapped favourite go on unchanged.
     */
    override fun invoke(params: Action.CreateFavourite) = receiver.goToCreateFavourite(params)
}

/** The prebooking edit's address searches' favourite actions, on the history's navigator. */
class PrebookFavouriteActionsFunction(private val receiver: FavouritesNavigator) : (DomainFavourite) -> Unit {
    override fun invoke(favourite: DomainFavourite) = receiver.goToFavouriteActions(favourite)
}
