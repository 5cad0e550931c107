/*
 * Wraps the remove dialog's confirm as a no-argument function object, so the dialog only holds a
 * plain callback.
 */
package app.favourites.compose

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListFragment

/** The remove dialog's confirm button: the list removes the favourite. */
class FavouriteRemovalAction(
    private val fragment: FavouritesListFragment,
    private val favourite: DomainFavourite
) : () -> Unit {
    /**
     * The view model is fetched when the button is clicked, not when this object is built.
     */
    override fun invoke() = fragment.listViewModel().removeFavourite(favourite)
}
