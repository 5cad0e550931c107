/*
 * Callback taking a DomainNavigationParams.CreateFavourite, not an Action.CreateFavourite, and
 * passing it unchanged to PlaceBookingCoordinatorImpl.goToCreateFavourite on each invoke,
 * returning Unit.
 */
package app.booking.navigation2

import com.belronex.core.domain.model.DomainNavigationParams
import io.PlaceBookingCoordinatorImpl

/** Wrapper for goToCreateFavourite. */
internal class GoToCreateFavouriteRef2(private val receiver: PlaceBookingCoordinatorImpl) : (DomainNavigationParams.CreateFavourite) -> Unit {
  override fun invoke(params: DomainNavigationParams.CreateFavourite) {
    receiver.goToCreateFavourite(params)
  }
}
