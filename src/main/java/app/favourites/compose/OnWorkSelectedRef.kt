/*
 * Sets the view model's favourite type to WORK before passing the given Int to selectPosition.
 */
package app.favourites.compose

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouriteListViewModel

class OnWorkSelectedRef(
  private val receiver: FavouriteListViewModel
) : (Int) -> Unit {
  override operator fun invoke(p1: Int) {
    val int: Int = p1
    receiver.setFavouriteType(DomainFavouriteType.WORK)
    receiver.selectPosition(int)
  }
}
