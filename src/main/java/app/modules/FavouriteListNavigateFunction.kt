/*
 * Routes the favourites list's actions to the manage-favourites view.
 */
package app.modules

import app.model.Action
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.coroutines.runBlocking
import navigation.ManageFavouritesView

/** The favourites list's navigation: adding opens the address search for the type, editing opens the edit sheet. */
class FavouriteListNavigateFunction(private val view: ManageFavouritesView) : (Action) -> Unit {
    /**
     * A create action without a type opens details for CUSTOM. Any other action runs onEvent
     * inside runBlocking, which blocks the calling thread until it returns.
     */
    override fun invoke(p1: Action) = when (p1) {
        is Action.CreateFavourite -> view.openFavouriteDetails(p1.type ?: DomainFavouriteType.CUSTOM)
        else -> runBlocking { view.onEvent(p1) }
    }
}
