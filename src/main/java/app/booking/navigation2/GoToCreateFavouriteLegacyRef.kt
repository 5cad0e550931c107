package app.booking.navigation2

import app.model.Action as DomainNavigationParams
import io.AccountNavigatorImpl

/** Wrapper for goToCreateFavourite. */
class GoToCreateFavouriteLegacyRef(private val receiver: AccountNavigatorImpl) : (DomainNavigationParams.CreateFavourite) -> Unit {
  override fun invoke(params: DomainNavigationParams.CreateFavourite) {
    // Passes the params unchanged to the account navigator's create-favourite screen.
    receiver.goToCreateFavourite(params)
  }
}
