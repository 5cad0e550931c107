package app.favouriteactions

import android.app.Application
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
    var favourite: DomainFavourite? = null
}
