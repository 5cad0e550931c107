/*
 * Lets the account navigator's create-favourite call be passed as a plain (Action.CreateFavourite)
 * -> Unit.
 */
package app.booking.navigation2

import app.model.Action
import navigators.AccountNavigator

class CreateFavouriteAltFunction(private val receiver: AccountNavigator) : (Action.CreateFavourite) -> Unit {
    override operator fun invoke(params: Action.CreateFavourite) = receiver.goToCreateFavourite(params)
}
