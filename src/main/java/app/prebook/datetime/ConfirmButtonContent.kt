/*
 * Supplies the full-width confirm button for the prebook date and time picker; a tap calls the
 * view model's book-later confirmation.
 */
package app.prebook.datetime

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.autocomplete.PrimaryButton
import app.theme.AppDimens
import com.belronex.unitedtaxis.R
import search.ApplyButtonState

/**
 * Returns a lambda that can be passed as a slot, and the label string is resolved only when that
 * lambda is composed.
 */
internal fun confirmButtonContent(
    viewModel: DateViewModel
): @Composable () -> Unit = {
    PrimaryButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppDimens.horizontalPadding),
        buttonState = ApplyButtonState(
            text = stringResource(R.string.preBookDateTimePicker_screen_button_confirm),
            onClick = viewModel::onBookLaterConfirmed,
        ),
    )
}
