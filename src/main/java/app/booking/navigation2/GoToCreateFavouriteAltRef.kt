package app.booking.navigation2

import app.model.Action as DomainNavigationParams
import io.BookingFlowCoordinator

/** Wrapper for goToCreateFavourite. */
class GoToCreateFavouriteAltRef(private val receiver: BookingFlowCoordinator) : (DomainNavigationParams.CreateFavourite) -> Unit {
  override fun invoke(params: DomainNavigationParams.CreateFavourite) {
    // Passes the create-favourite params through unchanged to the flow coordinator.
    receiver.goToCreateFavourite(params)
  }
}
