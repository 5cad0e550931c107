/*
 * Holds the state of one favourite's action sheet: the favourite being acted on, and a live stream
 * of one-shot events that tells listing pages whether it was added or removed. The add and remove
 * actions, the favourites use case and the event tracker all come in through the constructor.
 */
package app.favouriteactions

import android.app.Application
import androidx.lifecycle.MutableLiveData
import event.Event
import app.favouritesdomain.FavouritesUseCase
import app.modules.AddFavouriteActionFunction
import app.modules.RemoveFavouriteActionFunction
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.base.BaseViewModel
import tracking.EventTracker

/** The action sheet of one favourite (add or remove it). */
class FavouriteActionsViewModel(
    application: Application,
    private val addFavouriteAction: AddFavouriteActionFunction,
    private val removeFavouriteAction: RemoveFavouriteActionFunction,
    private val favouritesUseCase: FavouritesUseCase,
    private val analyticsUseCase: EventTracker
) : BaseViewModel(application) {
    /**
     * This is public and mutable, so the caller sets it. It starts as null.
     */
    var favourite: DomainFavourite? = null

    /** What was done to the favourite, for the pages that list favourites. */
    val actionEvents = MutableLiveData<Event<FavouriteAction>>()
}

/** An action done to a favourite from its action sheet. */
enum class FavouriteAction { ADDED, REMOVED }
