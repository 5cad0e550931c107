/*
 * Draws a full-width primary button, inset by the screen padding and labelled with the reset
 * string; tapping it calls resetTime on the view model. PickerSection places it in PickerLayout's
 * action slot.
 */
package app.prebook.datetime

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import search.ApplyButtonState
import com.belronex.unitedtaxis.R
import app.autocomplete.PrimaryButtonStyled
import app.theme.AppDimens

@Composable
fun ResetButtonContent(viewModel: DateTimeViewModel) {
    PrimaryButtonStyled(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.screenPadding),
        buttonState = ApplyButtonState(
            text = stringResource(R.string.preBookDateTimePicker_screen_button_reset),
            onClick = { viewModel.resetTime() }
        )
    )
}
