/*
 * Binds the favourites navigator's favourite-actions step as a module-internal callback taking one
 * favourite.
 */
package app.booking.navigation2

import app.history.navigation.FavouritesNavigator
import com.belronex.core.domain.model.favourites.DomainFavourite

internal fun SavedFavouriteActionsFunction(navigator: FavouritesNavigator): (DomainFavourite) -> Unit =
    navigator::goToFavouriteActions
