/*
 * Renders the onboarding name form: a title in the toolbar's top slot, and two text fields with a
 * primary button below it. OnboardingNameScreen reads screen, field and button state from the view
 * model and passes plain values to OnboardingNameScaffold, which places NameScreenTitle and
 * NameFieldsForm into the Toolbar. Each field's edits go back through its CommentState's
 * text-changed callback. Both the button tap and the last field's done action run one wrapper,
 * which hides the software keyboard and then calls the button's own click handler.
 */
package app.onboarding.names

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import app.autocomplete.BaseTextField
import app.autocomplete.PrimaryButton
import app.theme.AppDimens
import app.theme.AppTheme
import app.ui.toolbar.Toolbar
import com.belronex.unitedtaxis.R
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

@Composable
fun OnboardingNameScreen(
    viewModel: OnboardingNameViewModel
) {
    // observeAsState recomposes on each LiveData emission, and it uses a default TipScreenEvent
    // until the first value arrives.
    val screenEvent by viewModel.screenEventData.observeAsState(TipScreenEvent())
    val firstNameComment = viewModel.firstNameComment.value
    val lastNameComment = viewModel.lastNameComment.value
    // Until the view model emits, the button shows empty text, disabled and not loading, and its
    // click does nothing.
    val applyButtonState by viewModel.nameApplyButton.observeAsState(
        ApplyButtonState(
            text = "",
            isEnabled = false,
            isLoading = false,
            onClick = NoOpCallback
        )
    )

    // Only plain values go down, so the scaffold and its children have no dependence on the view
    // model and can be previewed.
    OnboardingNameScaffold(
        screenEvent,
        firstNameComment,
        lastNameComment,
        applyButtonState,
    )
}

@Composable
private fun OnboardingNameScaffold(
    screenEvent: TipScreenEvent,
    firstNameComment: CommentState,
    lastNameComment: CommentState,
    applyButtonState: ApplyButtonState
) {
    // The toolbar receives the screen event, and the title and the form fill its top and bottom
    // slots.
    Toolbar(
        toolbar = screenEvent,
        topContent = {
            NameScreenTitle()
        },
        bottomContent = {
            NameFieldsForm(
                firstNameComment,
                lastNameComment,
                applyButtonState
            )
        },
    )
}

/**
 * Renders the scaffold with resource labels and a click that does nothing, so no view model is
 * needed.
 */
@Preview
@Composable
private fun OnboardingNameScaffoldPreview() {
    OnboardingNameScaffold(
        TipScreenEvent(),
        CommentState(title = stringResource(R.string.registrationNames_screen_label_firstName)),
        CommentState(title = stringResource(R.string.registrationNames_screen_label_lastName)),
        ApplyButtonState(
            text = stringResource(R.string.continue_button_input),
            onClick = NoOpAction
        )
    )
}

@Composable
private fun NameScreenTitle() {
    Text(
        text = stringResource(R.string.registrationNames_screen_title),
        color = AppTheme.colors.titleText,
        style = AppTheme.typography.title,
    )
}

/**
 * The opt-in covers LocalSoftwareKeyboardController, which this form uses to hide the keyboard.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun NameFieldsForm(
    firstNameComment: CommentState,
    lastNameComment: CommentState,
    applyButtonState: ApplyButtonState
) {
    // Each requester is remembered so it keeps the same identity across recompositions. The
    // last-name requester is both the first field's exit target and the second field's own
    // requester.
    val firstNameFocusRequester = remember { FocusRequester() }
    val lastNameFocusRequester = remember { FocusRequester() }
    val applyFormFocusRequester = remember { FocusRequester() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // The wrapper is keyed on the controller and the button state. A new button state, such as one
    // with a changed onClick, therefore rebuilds the wrapper instead of leaving a stale handler in
    // place.
    val onApplyClicked =
        remember(
            softwareKeyboardController,
            applyButtonState
        ) {
            {
                // The controller can be null, and in that case only the click runs.
                softwareKeyboardController?.hide()
                applyButtonState.onClick()
            }
        }
    Column(
        modifier = Modifier.padding(AppDimens.contentPadding)
    ) {
        // A null title shows as no hint; each edit goes to the field's text-changed callback.
        BaseTextField(
            value = firstNameComment.value,
            hint = firstNameComment.title ?: "",
            onValueChange = {
                firstNameComment.onTextChanged?.invoke(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(firstNameFocusRequester)
                .focusProperties {
                    // When focus leaves the first field, the last name field is named as its
                    // destination.
                    exit = { lastNameFocusRequester }
                },
            enabled = true,
            focusRequester = firstNameFocusRequester,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
        )
        // The last field differs from the first: it uses Done instead of Next, has no exit
        // override, and adds top padding.
        BaseTextField(
            value = lastNameComment.value,
            hint = lastNameComment.title ?: "",
            onValueChange = {
                lastNameComment.onTextChanged?.invoke(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_default)),
            enabled = true,
            focusRequester = lastNameFocusRequester,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                // The keyboard's done action submits only while the button is enabled
                onDone = {
                    if (applyButtonState.isEnabled) {
                        // This goes through the wrapper, so the keyboard hides just as it does on
                        // a button tap.
                        onApplyClicked()
                    }
                }
            )
        )
        // Only onClick is replaced by the wrapper, and the copy keeps text, enabled and loading
        // from the observed state. focusTarget makes the button focusable, and the apply requester
        // lets it receive focus on request.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.padding_medium))
                .focusTarget()
                .focusRequester(applyFormFocusRequester),
            applyButtonState.copy(onClick = onApplyClicked),
        )
    }
}
