/*
 * Shows the driver-not-found dialog inside the app theme, with its title and message taken from
 * string resources. The dialog's single button is drawn from the view model's uiState LiveData,
 * which supplies the button's label, its enabled flag and its click handler.
 */
package app.elnovia.drivernotfound

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import app.elnovia.ElnoViaDialog
import app.theme.AppTheme
import search.ApplyButtonState as ButtonState
import com.belronex.unitedtaxis.R
import dialog.DialogMessage

@Composable
fun DriverNotFoundScreen(viewModel: DriverNotFoundViewModel) {
    // observeAsState needs a starting value for the first composition, so an enabled button with
    // an empty label and a no-op click stands in until the LiveData holds a value.
    val state by viewModel.uiState.observeAsState(ButtonState("", isEnabled = true, onClick = {}))

    AppTheme {
        NotFoundDialog(state = state)
    }
}

@Composable
private fun NotFoundDialog(state: ButtonState) {
    ElnoViaDialog(
        title = stringResource(R.string.elnoVia_driverNotFound_screen_title),
        message = DialogMessage(
            dialogMessage = stringResource(R.string.elnoVia_driverNotFound_screen_message),
            argument = stringResource(R.string.elnoVia_driverNotFound_screen_message_format)
        ),
        state = state
    )
}
