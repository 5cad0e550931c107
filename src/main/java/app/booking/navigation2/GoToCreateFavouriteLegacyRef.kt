/*
 * Callback taking an Action.CreateFavourite and passing it unchanged to
 * AccountNavigatorImpl.goToCreateFavourite on each invoke.
 */
package app.booking.navigation2

import app.model.Action
import io.AccountNavigatorImpl

/** Wrapper for goToCreateFavourite. */
class GoToCreateFavouriteLegacyRef(private val receiver: AccountNavigatorImpl) : (Action.CreateFavourite) -> Unit {
  override fun invoke(params: Action.CreateFavourite) {
    receiver.goToCreateFavourite(params)
  }
}
