/*
 * Passes the chosen favourite unchanged to the booking confirmation navigator's favourite-actions
 * step.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.favourites.DomainFavourite
import navigators.BookingConfirmationNavigator

class GoToFavouriteActionsAltFunction(private val receiver: BookingConfirmationNavigator) {
    operator fun invoke(favourite: DomainFavourite) = receiver.goToFavouriteActions(favourite)
}
