/*
 * Ignores its Int argument, sets the view model's favourite type to WORK and clears its pending
 * position, then dispatches a CreateFavourite action for WORK.
 */
package app.favourites.compose

import app.model.Action
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouriteListViewModel

class OnAddWorkSelectedRef(
  private val receiver: FavouriteListViewModel
) : (Int) -> Unit {
  override operator fun invoke(p1: Int) {
    val type: DomainFavouriteType = DomainFavouriteType.WORK
    receiver.setFavouriteType(type)
    receiver.pendingPosition = null
    val action: Action.CreateFavourite = Action.CreateFavourite(type)
    receiver.onAction(action)
  }
}
