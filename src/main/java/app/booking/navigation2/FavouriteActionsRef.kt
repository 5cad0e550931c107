/*
 * Binds the delivery navigator so a screen can pass a chosen favourite straight to
 * goToFavouriteActions.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigators.AccountNavigator

/** Wrapper for goToFavouriteActions on the delivery's navigator. */
class FavouriteActionsRef(private val receiver: AccountNavigator) : (DomainFavourite) -> Unit {
    /**
     * The favourite is passed on as given.
     */
    override fun invoke(favourite: DomainFavourite) = receiver.goToFavouriteActions(favourite)
}
