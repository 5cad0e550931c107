package app.booking.navigation2

import app.model.Action as DomainNavigationParams
import navigators.AccountNavigator

/**
 * Account-navigator variant; parameters are forwarded to the navigator unchanged.
 */
class CreateFavouriteAltFunction(private val receiver: AccountNavigator) : (DomainNavigationParams.CreateFavourite) -> Unit {
    override operator fun invoke(params: DomainNavigationParams.CreateFavourite) = receiver.goToCreateFavourite(params)
}
