/*
 * Composable that passes the cleared pickup and destination state and the saved places from the
 * fragment's view models to PickupFavourites.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import androidx.compose.runtime.Composable
import components.PickupFavourites

@Composable
fun FavouriteListContent(fragment: PickupAddressFragment) {
    PickupFavourites(
        fragment.viewModel.pickupCleared, fragment.viewModel.addressViewModel.savedPlaces,
        fragment.viewModel.destinationCleared
    )
}
