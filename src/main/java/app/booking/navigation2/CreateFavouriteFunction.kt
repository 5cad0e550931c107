/*
 * Forwards a create-favourite action unchanged to the booking confirmation navigator's
 * create-favourite step.
 */
package app.booking.navigation2

import app.model.Action
import navigators.BookingConfirmationNavigator

class CreateFavouriteFunction(private val receiver: BookingConfirmationNavigator) {
    operator fun invoke(params: Action.CreateFavourite) = receiver.goToCreateFavourite(params)
}
