/*
 * Lays out the driver-search status as one centered column: a title, a callout bubble that
 * animates whenever the wait message changes, a segmented progress row and a trip details button.
 * The composable holds no state of its own, since every value arrives as a parameter. The caller
 * recomposes it with new values, for example those held in AssigningDriverScreenState, to advance
 * the progress or enable the button.
 */
package elnovia

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import j0.h
import app.autocomplete.PrimaryButtonStyled
import app.theme.AppDimens
import app.theme.AppTypography
import com.belronex.unitedtaxis.R
import search.ApplyButtonState

/**
 * This screen shows the status of the assigning driver service to the user.
 */
@Composable
fun AssigningDriverScreen(
    waitMessageText: String,
    numberOfSegments: Int,
    animatedProgressSegment: Int,
    bookingDetailsAvailable: Boolean,
    onTripDetailsClick: () -> Unit,
) {
    // Full width plus centered horizontal alignment makes children narrower than the screen, such
    // as the title and the bubble, sit in the middle.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = stringResource(id = R.string.elnoVia_screen_main_title_searchDriver)
        Text(
            text = title,
            style = AppTypography.title,
            color = MaterialTheme.colors.h()
        )
        // The same itemSpacing separates each pair of stacked children, giving three equal gaps.
        Spacer(Modifier.height(AppDimens.itemSpacing))
        // Animates the callout bubble whenever the wait message changes
        AnimatedContent(targetState = waitMessageText, label = "") { message ->
            AssigningDriverComposables.calloutBubble(text = message)
        }
        Spacer(Modifier.height(AppDimens.itemSpacing))
        // The progress value is passed on without clamping, so with the state defaults this row
        // receives 4 segments and -1 completed segments.
        SegmentedProgressRow(
            modifier = Modifier.fillMaxWidth(),
            segments = numberOfSegments,
            completedSegments = animatedProgressSegment
        )
        Spacer(Modifier.height(AppDimens.itemSpacing))
        val buttonText = stringResource(id = R.string.assigning_driver_trip_details_button)
        // Loading is fixed off, so the button only switches between enabled and disabled as
        // bookingDetailsAvailable changes, and a click calls onTripDetailsClick.
        PrimaryButtonStyled(
            modifier = Modifier.fillMaxWidth(),
            buttonState = ApplyButtonState(
                text = buttonText,
                isEnabled = bookingDetailsAvailable,
                isLoading = false,
                onClick = onTripDetailsClick
            )
        )
    }
}
