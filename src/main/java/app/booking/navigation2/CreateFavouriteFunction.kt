package app.booking.navigation2

import app.model.Action as DomainNavigationParams
import navigators.BookingConfirmationNavigator

/**
 * Passes the create-favourite parameters through unchanged to the confirmation navigator.
 */
class CreateFavouriteFunction(private val receiver: BookingConfirmationNavigator) {
    operator fun invoke(params: DomainNavigationParams.CreateFavourite) = receiver.goToCreateFavourite(params)
}
