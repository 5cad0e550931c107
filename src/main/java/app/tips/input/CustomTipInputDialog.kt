/*
 * Shows a modal dialog where the passenger types a custom tip amount next to a currency code. The
 * outer composable gets a CustomTipInputDialogViewModel, reads currencyCode from its state and
 * passes plain values to the content composable. That composable holds no view model, so it can be
 * rendered on its own. The typed text lives in local state and leaves only through setValue, from
 * either the keyboard Done action or the save button. A back press or an outside tap calls
 * setShowDialog(false). Closing after a save is left to the caller.
 */
package app.tips.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belronex.passengerapp.presentation.screens.tipPostTrip.components.customtiminputdialogviewmodel.CustomTipInputDialogViewModel
import com.belronex.unitedtaxis.R
import autocomplete.PrimaryButton
import search.ApplyButtonState
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import kotlinx.coroutines.delay

@Composable
fun CustomTipInputDialog(
    value: String,
    setShowDialog: (Boolean) -> Unit,
    setValue: (String) -> Unit,
) {
    val viewModel = viewModel<CustomTipInputDialogViewModel>()
    // collectAsState subscribes to the view model's state, so a new currency code recomposes the
    // dialog.
    val currencyScreenState = viewModel.state.collectAsState().value
    CustomTipInputDialogContent(
        value = value,
        setShowDialog = setShowDialog,
        setValue = setValue,
        currencyCode = currencyScreenState.currencyCode
    )
}

@Composable
fun CustomTipInputDialogContent(
    value: String,
    setShowDialog: (Boolean) -> Unit,
    setValue: (String) -> Unit,
    currencyCode: String
) {
    // remember has no key. The value parameter seeds the field only on first composition, and
    // later changes to it are ignored while the dialog stays shown.
    var inputtedValue by remember { mutableStateOf(value) }
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    Dialog(
        onDismissRequest = { setShowDialog(false) }
    ) {
        Box(
            modifier = Modifier
                .clip(AppTheme.shapes.medium)
                .background(AppTheme.colors.dialogBackground)
                .padding(AppDimens.contentPadding),
            contentAlignment = Alignment.Center
        ) {
            Column {
                Text(
                    text = stringResource(id = R.string.elnoVia_screen_custom_tip_title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTypography.title
                )
                Spacer(modifier = Modifier.height(AppDimens.contentPadding))
                // No parsing or filtering happens here. setValue receives exactly the typed
                // string, for example "5.50" or an empty string. KeyboardType.Number only chooses
                // the keyboard layout.
                TextField(
                    value = inputtedValue,
                    onValueChange = { inputtedValue = it },
                    modifier = Modifier
                        .focusRequester(focusRequester),
                    textStyle = AppTypography.body.copy(color = AppTheme.colors.textPrimary),
                    placeholder = TipInputComposables.tipInputContent,
                    leadingIcon = { Text(text = currencyCode) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { setValue(inputtedValue) })
                )
                Spacer(modifier = Modifier.height(AppDimens.contentPadding))
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = ApplyButtonState(
                        text = stringResource(R.string.generic_save),
                        onClick = {
                            setValue(inputtedValue)
                        }
                    )
                )
            }
        }
    }
    // Keyed on Unit, so it runs once when the dialog enters composition and not on each keystroke.
    // Focus is requested first, and the keyboard is shown 100 ms later. The keyboard controller
    // may be null, in which case only focus is set.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        delay(100)
        keyboard?.show()
    }
}
