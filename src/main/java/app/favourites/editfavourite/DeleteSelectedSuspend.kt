/*
 * Records an analytics event for a delete request. The event is chosen by the type of the view
 * model's current favourite.
 */
package app.favourites.editfavourite

import app.analytics.FavouriteDeleteSelectedEvent
import app.analytics.FavouriteDeleteOtherEvent
import app.analytics.FavouriteDeletePlaceEvent
import com.belronex.core.domain.model.favourites.DomainFavouriteType

internal suspend fun EditFavouriteViewModel.deleteSelectedSuspend() {
        // If the favourite or its type is null, the else branch runs, so FavouriteDeleteOtherEvent
        // is tracked.
        runner.track(event = when (favourite?.type) {
            DomainFavouriteType.ADDRESS -> FavouriteDeleteSelectedEvent
            DomainFavouriteType.PLACE -> FavouriteDeletePlaceEvent
            else -> FavouriteDeleteOtherEvent
        })
    }
