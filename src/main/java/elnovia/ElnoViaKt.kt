/*
 * Shows the ride-tracking sheet for the assigning-driver phase, driven by the view model's state.
 * It collects viewModel.uiState and uses screenType to pick the short-wait AssigningDriverScreen
 * or the long-wait assigningDriverContent. While showLiveLocationSharingScreen is true, it also
 * shows locationSharingScreen in a SheetDialog. Trip-details taps set a local flag, which the next
 * composition turns into viewModel.requestCancellation. The location buttons call
 * setLiveLocationSharing with true or false.
 */
package elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.sheet.SheetDialog
import app.theme.AppDimens

/**
 * Ride tracking screen, this is where the user waits in "assigning driver" state until the driver is
 * assigned.
 */
@Composable
fun elnoViaScreen(
    viewModel: AssigningDriverViewModel,
) {
    // collectAsState recomposes this screen on each emission, so every branch below reads the
    // newest state.
    val uiState by viewModel.uiState.collectAsState()
    // The flag is held with remember in this composable only; the view model does not see it.
    var showCancelConfirmation by remember { mutableStateOf(false) }

    // The confirmation is the view model's cancel dialog; the flag goes back once it is asked.
    if (showCancelConfirmation) {
        // Clearing the flag before the call stops later recompositions from repeating the request
        // for the same tap.
        showCancelConfirmation = false
        viewModel.requestCancellation()
    }

    // clip comes first, so the background follows the 20 dp rounded top corners. padding comes
    // last, so the content sits inside the filled area.
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(MaterialTheme.colors.background)
            .padding(AppDimens.contentSpacing)
    ) {
        // Any other screen type draws nothing here. The location sheet below is checked separately
        // and can still appear.
        when (uiState.screenType) {
            AssigningDriverScreenType.SHORT_WAIT_SCREEN -> {
                AssigningDriverScreen(
                    waitMessageText = uiState.message,
                    numberOfSegments = uiState.numberOfSegments,
                    animatedProgressSegment = uiState.animatedProgressSegment,
                    bookingDetailsAvailable = uiState.bookingDetailsAvailable,
                    onTripDetailsClick = { showCancelConfirmation = true }
                )
            }

            AssigningDriverScreenType.LONG_WAIT_SCREEN -> {
                // With all three values null, assigningDriverContent skips the name and both
                // address fields. Only the title, the info box, the spacers, the divider and the
                // optional button remain.
                assigningDriverContent(
                    // The state holds no fare head (its trip details are out, see README).
                    driverName = null,
                    driverPickupInfo = null,
                    driverDropoffInfo = null,
                    showTripDetailsButton = uiState.bookingDetailsAvailable,
                    onTripDetailsClick = { showCancelConfirmation = true }
                )
            }

            else -> {}
        }

        if (uiState.showLiveLocationSharingScreen) {
            // The visibility callback is empty, so only showLiveLocationSharingScreen decides
            // whether this sheet is composed.
            SheetDialog(onVisibilityChange = { }) {
                locationSharingScreen(
                    allowShareLocationOnClick = { viewModel.setLiveLocationSharing(true) },
                    denyShareLocationOnClick = { viewModel.setLiveLocationSharing(false) },
                )
            }
        }
    }
}
