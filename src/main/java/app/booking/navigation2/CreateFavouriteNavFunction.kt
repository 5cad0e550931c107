/*
 * Binds the favourites navigator's create-favourite step as a module-internal callback taking the
 * action.
 */
package app.booking.navigation2

import app.history.navigation.FavouritesNavigator
import app.model.Action

internal fun CreateFavouriteNavFunction(navigator: FavouritesNavigator): (Action.CreateFavourite) -> Unit =
    navigator::goToCreateFavourite
