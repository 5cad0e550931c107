/*
 * Two plain calls that hand an address-search pick, either a favourite draft or a stored
 * favourite, onward.
 */
package navigators

import app.model.Action
import com.belronex.core.domain.model.favourites.DomainFavourite

/** Opens the favourite screens from the booking's address search. */
interface BookingConfirmationNavigator {
    fun goToCreateFavourite(params: Action.CreateFavourite)
    fun goToFavouriteActions(favourite: DomainFavourite)
}
