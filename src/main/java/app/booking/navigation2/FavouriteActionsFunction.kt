/*
 * Binds the account navigator's favourite-actions step as a module-internal callback taking one
 * favourite.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigators.AccountNavigator

internal fun FavouriteActionsFunction(navigator: AccountNavigator): (DomainFavourite) -> Unit =
    navigator::goToFavouriteActions
