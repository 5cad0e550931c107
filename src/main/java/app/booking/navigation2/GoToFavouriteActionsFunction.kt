/*
 * Lets the account navigator's favourite-actions step be passed as a (DomainFavourite) -> Unit,
 * forwarding the favourite unchanged.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigators.AccountNavigator

class GoToFavouriteActionsFunction(private val receiver: AccountNavigator) : (DomainFavourite) -> Unit {
    override operator fun invoke(favourite: DomainFavourite) = receiver.goToFavouriteActions(favourite)
}
