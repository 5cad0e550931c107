/*
 * Renders the view model's favourites state as an address list.
 */
package app.pickup

import androidx.compose.runtime.Composable
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

@Composable
fun PickupAddressFragment.PickupFavouritesList() {
    val favourites = viewModel.favourites.state
    AddressList(favourites)
}
