/*
 * Wraps a FavouritesNavigator as a Function1 so any holder of the function can forward an
 * EditFavourite request to goToEditFavourite on that fixed navigator.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import app.model.DomainNavigationParams
import kotlin.jvm.functions.Function1

internal class GoToEditFavouriteReference(
  receiver: FavouritesNavigator
) : Function1<DomainNavigationParams.EditFavourite, Unit> {
  private val receiver: FavouritesNavigator
  init {
    this.receiver = receiver
  }

  public override fun invoke(p0: DomainNavigationParams.EditFavourite) {
    receiver.goToEditFavourite(p0)
  }
}
