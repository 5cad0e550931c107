/*
 * Compose UI for editing the first and last name: RenvoNixScreen turns the view model's LiveData
 * and Compose state into plain values and hands them to RenvoNixContent, which lays out two
 * single-line fields and a save button inside ScreenWithToolbar. Focus runs first name, last name,
 * button. The keyboard Done action and the button share one handler that hides the keyboard before
 * calling the button state's onClick, so the click logic itself stays in the view model.
 */
package app.renvonix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.autocomplete.ScreenWithToolbar
import app.autocomplete.primaryButton
import app.autocomplete.textField
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun RenvoNixScreen(viewModel: RenvoNixViewModel) {
    // The two tab flags become the toolbar screen's error and data flags below; each reads false
    // until its LiveData delivers a value.
    val tabOneVisibility by viewModel.tabOneVisibility.observeAsState(false)
    val tabZeroVisibility by viewModel.tabZeroVisibility.observeAsState(false)
    val topBarState by viewModel.topBarState.observeAsState(TipScreenEvent())
    val saveButtonState by viewModel.saveButtonState.observeAsState(ApplyButtonState("", onClick = {}))
    // The name fields are Compose state, so this recomposes whenever setFirstName or setLastName
    // replaces them.
    val firstName by viewModel.firstNameState
    val lastName by viewModel.lastNameState

    AppTheme {
        RenvoNixContent(
            isOpen = tabOneVisibility,
            isEnabled = tabZeroVisibility,
            header = topBarState,
            firstName = firstName,
            lastName = lastName,
            state = saveButtonState
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun RenvoNixContent(
    isOpen: Boolean,
    isEnabled: Boolean,
    header: TipScreenEvent,
    firstName: CommentState,
    lastName: CommentState,
    state: ApplyButtonState
) {
    // Remembered so the same requesters survive recomposition; new instances would lose the focus
    // links set below.
    val firstNameFocusRequester = remember { FocusRequester() }
    val lastNameFocusRequester = remember { FocusRequester() }
    val doneFocusRequester = remember { FocusRequester() }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on the button state, so a newly posted ApplyButtonState, for example one with
    // isEnabled changed, rebuilds the handler around its current onClick instead of an old one.
    val onClickDone = remember(keyboardController, state) { {
        keyboardController?.hide()
        state.onClick()
    } }

    ScreenWithToolbar(isLoading = false, hasData = isEnabled, error = isOpen, toolbar = header) {
        // Leaving the first name field moves focus to the last name field
        Modifier.padding(horizontal = AppDimens.horizontalPadding)
            .focusRequester(firstNameFocusRequester)
            .focusProperties { exit = { lastNameFocusRequester } }
            .textField(
                singleLine = true,
                value = firstName,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                focusRequester = firstNameFocusRequester
            )
        Spacer(Modifier.height(AppDimens.fieldSpacing))
        // The Done action checks isEnabled itself, so pressing Done with an invalid name does
        // nothing, the same as tapping a disabled button.
        Modifier.padding(horizontal = AppDimens.horizontalPadding)
            .textField(
                singleLine = true,
                value = lastName,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { if (state.isEnabled) onClickDone() }),
                focusRequester = lastNameFocusRequester
            )
        Spacer(Modifier.height(AppDimens.buttonSpacing))
        // The button's own onClick is swapped for onClickDone, so tapping it also hides the
        // keyboard.
        Modifier.fillMaxWidth()
            .padding(horizontal = AppDimens.horizontalPadding)
            .focusTarget()
            .focusRequester(doneFocusRequester)
            .primaryButton(state = state.copy(onClick = onClickDone))
    }
}
