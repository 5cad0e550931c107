/*
 * Renders the view model's recent bookings state as an address list.
 */
package app.pickup

import androidx.compose.runtime.Composable
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

@Composable
fun PickupAddressFragment.PickupRecentsList() {
    val recentBookings = viewModel.recents.state
    AddressList(recentBookings)
}
