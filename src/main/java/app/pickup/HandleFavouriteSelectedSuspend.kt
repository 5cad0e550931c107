/*
 * Handles a picked favourite. It reports a tracking event by favourite type, sets the favourite's
 * address as the destination, then asks the view model for a rating.
 */
package app.pickup

import app.model.AddressType
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.trackEventSuspend

suspend fun handleFavouriteSelectedSuspend(
    favourite: DomainFavourite,
    viewModel: PickupViewModel
) {
    // Only HOME, WORK and CUSTOM are tracked. Any other type is still selected below, just without
    // an event.
    when (favourite.type) {
        DomainFavouriteType.HOME -> trackEventSuspend(viewModel.messageSink, FavouriteEvent.HOME)
        DomainFavouriteType.WORK -> trackEventSuspend(viewModel.messageSink, FavouriteEvent.WORK)
        DomainFavouriteType.CUSTOM -> trackEventSuspend(viewModel.messageSink, FavouriteEvent.CUSTOM)
        else -> Unit
    }
    // Tracking is awaited first, so the destination changes only after the event has been sent.
    viewModel.favourites.selectAddress(AddressType.DESTINATION, favourite.address)
    // Runs after the destination is set, so it sees the new address.
    viewModel.onRatingRequested()
}
