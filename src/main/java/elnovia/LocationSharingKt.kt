/*
 * Composes the live location sharing prompt: a title, a divider, an explanatory text, and two
 * full-width buttons. The first button calls allowShareLocationOnClick and the second calls
 * denyShareLocationOnClick. Both labels default to string resources but can be replaced by the
 * caller. The function keeps no state, and the caller decides what each choice does; elnoViaScreen
 * maps them to setLiveLocationSharing(true) and setLiveLocationSharing(false).
 */
package elnovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.autocomplete.PrimaryButton
import app.autocomplete.PrimaryButtonStyled
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import com.belronex.unitedtaxis.R
import search.ApplyButtonState

@Composable
fun locationSharingScreen(
    allowShareLocationOnClick: () -> Unit,
    denyShareLocationOnClick: () -> Unit,
    shareLocationButtonText: String = stringResource(id = R.string.ride_tracking_location_sharing_screen_share_location_button),
    stopSharingLocationButtonText: String = stringResource(id = R.string.ride_tracking_location_sharing_screen_stop_sharing_location_button),
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.ride_tracking_location_sharing_screen_title),
            color = AppTheme.colors.textDefault,
            style = AppTypography.title
        )
        // dividerSpacing is used only around the divider; the gaps between the other blocks use
        // contentSpacing.
        Spacer(modifier = Modifier.height(AppDimens.dividerSpacing))
        Divider()
        Spacer(modifier = Modifier.height(AppDimens.dividerSpacing))
        Text(
            text = stringResource(id = R.string.ride_tracking_location_sharing_screen_text),
            color = AppTheme.colors.textDefault,
            style = AppTypography.body
        )
        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))
        // isLoading is fixed to false on both buttons because this screen takes no loading input.
        // The two buttons use different components, PrimaryButton and PrimaryButtonStyled.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            buttonState = ApplyButtonState(
                text = shareLocationButtonText,
                isLoading = false,
                onClick = allowShareLocationOnClick,
            )
        )
        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))
        // This button's callback is the only path by which the caller learns that sharing was
        // refused.
        PrimaryButtonStyled(
            modifier = Modifier.fillMaxWidth(),
            buttonState = ApplyButtonState(
                text = stopSharingLocationButtonText,
                isLoading = false,
                onClick = denyShareLocationOnClick,
            )
        )
    }
}
