/*
 * Suspending function with the same shape as a flow starter but backed by a FavouritesNavigator:
 * the params go to its start method and the Boolean comes back unchanged.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import app.model.DomainNavigationParams

internal class StartNavigationReference(
  receiver: FavouritesNavigator
) : suspend (DomainNavigationParams) -> Boolean {
  private val receiver: FavouritesNavigator
  init {
    this.receiver = receiver
  }

  public override suspend fun invoke(p0: DomainNavigationParams): Boolean {
    return receiver.start(p0)
  }
}
