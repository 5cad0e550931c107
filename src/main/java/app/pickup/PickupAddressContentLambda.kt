/*
 * Shows the fragment's bottom sheet content. It observes the view model's tipScreenEvent LiveData
 * as Compose state inside the app theme.
 */
package app.pickup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.theme.AppTheme
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment

@Suppress("ComposeNonIdempotentState", "ComposeViewModelForwarding")
@Composable
fun PickupAddressFragment.PickupAddressContent() {
    // observeAsState starts as null until the LiveData emits, and it recomposes on each later
    // value.
    val bottomSheet = viewModel.tipScreenEvent.observeAsState()

    AppTheme {
        BottomSheetContentPreview(state = bottomSheet)
    }
}
