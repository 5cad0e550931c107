/*
 * Callback taking an Action.CreateFavourite and passing it unchanged to
 * BookingFlowCoordinator.goToCreateFavourite on each invoke.
 */
package app.booking.navigation2

import app.model.Action
import io.BookingFlowCoordinator

/** Wrapper for goToCreateFavourite. */
class GoToCreateFavouriteAltRef(private val receiver: BookingFlowCoordinator) : (Action.CreateFavourite) -> Unit {
  override fun invoke(params: Action.CreateFavourite) {
    receiver.goToCreateFavourite(params)
  }
}
