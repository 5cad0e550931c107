/*
 * Shows a dialog asking whether to share live location. The screen reads the sharing status once
 * from the view model, sets the share button label in its state, and passes the resolved labels
 * and two click handlers to ShareLiveLocationDialogContent, which places locationSharingScreen
 * inside BasicDialog. Each click sets a LiveLocationAction, calls trackAsync with an event and
 * closes the dialog via setShowDialog(false).
 */
package sharelocation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.norvatix.BasicDialog
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.passengerapp.presentation.screens.menu.shareLiveLocation.ShareLiveLocationScreenViewModel
import com.belronex.unitedtaxis.R
import livelocation.LiveLocationAction
import kotlinx.coroutines.flow.update
import tracking.FragmentPickupAddressBinding
import tracking.DontShareLiveLocationEvent
import elnovia.locationSharingScreen

@Composable
fun ShareLiveLocationDialogScreen(setShowDialog: (Boolean)-> Unit) {

    val model: ShareLiveLocationScreenViewModel = viewModel()

    val state by model.state.collectAsState()

    // The constant key makes this run once when the screen enters composition, not on each
    // recomposition; any other ordinal leaves the default label in place.
    LaunchedEffect( true ){
        // Status ordinals 0 and 2 offer to share, ordinal 1 offers to keep sharing
        when(model.actions.getStatus().ordinal) {
            0, 2 -> {
                // update replaces the state atomically, collectAsState then recomposes with the
                // new id, and copy keeps the stop-sharing label unchanged.
                model.state.update {
                    it.copy(
                        shareLocationButtonText = R.string.ride_tracking_location_sharing_screen_share_location_button,
                        dontShareLocationButtonText = it.dontShareLocationButtonText
                    )
                }
            }
            1 -> {
                model.state.update {
                    it.copy(
                        shareLocationButtonText = R.string.live_location_sharing_screen_keep_sharing_location_button,
                        dontShareLocationButtonText = it.dontShareLocationButtonText
                    )
                }
            }
            else -> { /* Do nothing */ }
        }
    }

    // stringResource resolves the ids on every composition, so with an ordinal of 1 the
    // keep-sharing label appears once the effect has run.
    ShareLiveLocationDialogContent(
        shareText = stringResource( state.shareLocationButtonText ),
        dontShareText = stringResource( state.dontShareLocationButtonText ),
        setShowDialog = setShowDialog,
        onShare = {
            model.actions.setAction(LiveLocationAction.SHARE_LIVE_LOCATION)
            model.trackAsync( model.locationSource, FragmentPickupAddressBinding)
            setShowDialog(false)
        },
        onDontShare = {
            model.actions.setAction(LiveLocationAction.DO_NOT_SHARE_LIVE_LOCATION)
            model.trackAsync( model.locationSource, DontShareLiveLocationEvent)
            setShowDialog(false)
        }
    )
}

/**
 * Stateless: it takes already resolved strings and callbacks and holds no view model of its own.
 */
@Composable
fun ShareLiveLocationDialogContent(
    shareText: String,
    dontShareText: String,
    setShowDialog: (Boolean)-> Unit,
    onShare: () -> Unit,
    onDontShare: () -> Unit
) {

    BasicDialog(
        setShowDialog = setShowDialog
    ) {

        locationSharingScreen(
            allowShareLocationOnClick = onShare,
            denyShareLocationOnClick = onDontShare,
            shareLocationButtonText = shareText,
            stopSharingLocationButtonText = dontShareText
        )
    }
}
