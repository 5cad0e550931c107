/*
 * Binds the confirmation navigator's create-favourite step as a module-internal callback taking
 * the create-favourite action.
 */
package app.booking.navigation2

import app.model.Action
import navigators.BookingConfirmationNavigator

internal fun CreateFavouriteBookingFunction(navigator: BookingConfirmationNavigator): (Action.CreateFavourite) -> Unit =
    navigator::goToCreateFavourite
