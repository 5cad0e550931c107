package navigators

import app.model.Action as DomainNavigationParams
import com.belronex.core.domain.model.favourites.DomainFavourite

/** Opens the favourite screens from the booking's address search. */
interface BookingConfirmationNavigator {
    fun goToCreateFavourite(params: DomainNavigationParams.CreateFavourite)
    fun goToFavouriteActions(favourite: DomainFavourite)
}
