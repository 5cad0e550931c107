/*
 * Shows the recent bookings list inside the app theme for the pickup address fragment.
 */
package app.pickup

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

@Suppress("ComposeNonIdempotentState", "ComposeViewModelForwarding")
@Composable
fun PickupAddressFragment.PickupListContent() {
    AppTheme {
        PickupRecentsList()
    }
}
