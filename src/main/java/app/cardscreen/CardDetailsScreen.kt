/*
 * Builds a card-entry screen from CardDetailsViewModel. CardDetailsScreen reads the view model's
 * LiveData and field properties into plain values and passes them, inside AppTheme, to
 * CardDetailsScreenContent. CardDetailsScreenContent places a top bar and then one body picked by
 * three flags, checked in a fixed order. When the form is picked, CardDetailsForm lays out the
 * card fields with a keyboard focus chain that skips any optional field passed as null. The form
 * ends at the apply button, and both the button and the postal field's Done key hide the software
 * keyboard first.
 */
package app.cardscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.belronex.unitedtaxis.R
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent
import app.autocomplete.ApplyButton
import app.components.CenterContent
import app.components.CountryInput
import app.components.InputField
import components.AppTopBar
import app.components.StartContent
import app.theme.AppTheme
import app.theme.dp_16
import app.theme.dp_32

@Composable
fun CardDetailsScreen(viewModel: CardDetailsViewModel) {
    // Until each LiveData emits, its flag reads false; with all three false,
    // CardDetailsScreenContent matches no branch and shows only the spacer and top bar.
    val tabTwo by viewModel.tabTwoVisibility.observeAsState(false)
    val tabOne by viewModel.tabOneVisibility.observeAsState(false)
    val tabZero by viewModel.tabZeroVisibility.observeAsState(false)
    // A fresh TipScreenEvent is used for the top bar until headerState first emits.
    val commentEvent by viewModel.headerState.observeAsState(TipScreenEvent())
    // The six field values are read through property delegation rather than observeAsState, so no
    // initial value is supplied here.
    val cardNumberInput by viewModel.cardNumberField
    val expirationInput by viewModel.expirationField
    val cvcInput by viewModel.cvcField
    val nameInput by viewModel.nameField
    val postalInput by viewModel.postalCodeField
    val countryInput by viewModel.countryField
    // Until buttonState emits, the button state is disabled and invisible with a no-op click, so
    // nothing can be applied before the view model supplies real state.
    val applyButtonState by viewModel.buttonState.observeAsState(ApplyButtonState("",
        null,
        isEnabled = false,
        isVisible = false,
        onClick = {}))

    AppTheme {
        CardDetailsScreenContent(
            tabTwo = tabTwo,
            tabOne = tabOne,
            tabZero = tabZero,
            commentEvent = commentEvent,
            cardNumberInput = cardNumberInput,
            expirationInput = expirationInput,
            cvcInput = cvcInput,
            nameInput = nameInput,
            postalInput = postalInput,
            countryInput = countryInput,
            applyButtonState = applyButtonState
        )
    }
}

/**
 * The opt-in covers LocalSoftwareKeyboardController, which the Compose UI API marks as
 * experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CardDetailsForm(
    cardNumberInput: CommentState,
    expirationInput: CommentState,
    cvcInput: CommentState,
    nameInput: CommentState?,
    postalInput: CommentState?,
    countryInput: CommentState?,
    applyButtonState: ApplyButtonState,
) {
    // All seven requesters are remembered so each keeps its identity across recompositions;
    // requesters for hidden optional fields are still created but never attached or targeted.
    val cardNumberFocusRequester = remember { FocusRequester() }
    val expirationFocusRequester = remember { FocusRequester() }
    val cvcFocusRequester = remember { FocusRequester() }
    val nameFocusRequester = remember { FocusRequester() }
    val postalFocusRequester = remember { FocusRequester() }
    val countryFocusRequester = remember { FocusRequester() }
    val applyFocusRequester = remember { FocusRequester() }

    // This one dimension serves as the column's top padding, the spacer under it, and the inner
    // padding of both expiration and CVC, so the gap between those two fields is twice this value.
    val verticalPaddingMedium = dimensionResource(R.dimen.padding_xsmall)

    // Vertical scrolling lets the form stay reachable when its content is taller than the space
    // available.
    Column(Modifier
                .padding(start = dp_16,
                         top = verticalPaddingMedium,
                         end = dp_16,
                         bottom = dp_16)
                .verticalScroll(rememberScrollState())) {
        Spacer(Modifier.height(verticalPaddingMedium))
        InputField(modifier = Modifier
                       .fillMaxWidth()
                       .padding(bottom = dp_32),
                   state = cardNumberInput,
                   keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                   focusRequester = cardNumberFocusRequester,
                   nextFocusRequester = expirationFocusRequester)

        //Row to combine Expiration and cvc
        Row(Modifier
                .fillMaxWidth()
                .padding(bottom = dp_32)
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceEvenly) {
            // Equal weights split the row width evenly between expiration and CVC.
            InputField(modifier = Modifier
                           .weight(1f)
                           .padding(end = verticalPaddingMedium),
                       state = expirationInput,
                       keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                       focusRequester = expirationFocusRequester,
                       nextFocusRequester = cvcFocusRequester)
            InputField(modifier = Modifier
                           .weight(1f)
                           .padding(start = verticalPaddingMedium),
                       state = cvcInput,
                       keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                       focusRequester = cvcFocusRequester,
                       // Focus moves on to the next field that is shown, or else to the apply button
                       nextFocusRequester = when {
                           nameInput != null -> nameFocusRequester
                           countryInput != null -> countryFocusRequester
                           postalInput != null -> postalFocusRequester
                           else -> applyFocusRequester
                       })
        }
        // The optional fields appear in the order name, country, postal, matching the focus order
        // chosen above; for example, with only postal present, CVC's Next goes straight to the
        // postal field.
        if (nameInput != null) {
            InputField(modifier = Modifier
                           .fillMaxWidth()
                           .padding(bottom = dp_32),
                       state = nameInput,
                       keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                       focusRequester = nameFocusRequester,
                       nextFocusRequester = when {
                           countryInput != null -> countryFocusRequester
                           postalInput != null -> postalFocusRequester
                           else -> applyFocusRequester
                       })
        }
        // Country moves focus to postal if that field is shown, otherwise to the apply button.
        if (countryInput != null) {
            CountryInput(modifier = Modifier
                             .fillMaxWidth()
                             .padding(bottom = dp_32),
                         state = countryInput,
                         keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                         focusRequester = countryFocusRequester,
                         nextFocusRequester = if (postalInput != null) postalFocusRequester else applyFocusRequester)
        }
        // The controller is read outside the postal branch because the apply button below needs it
        // too; it can be null, hence the safe calls.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Postal is the only field that uses ImeAction.Done, so pressing Done there can submit the
        // form directly.
        if (postalInput != null) {
            InputField(modifier = Modifier
                           .fillMaxWidth()
                           .padding(bottom = dp_32),
                       state = postalInput,
                       keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                       keyboardActions = KeyboardActions(onDone = remember<KeyboardActionScope.() -> Unit>(keyboardController, applyButtonState) {
                           {
                               // The remember keys include applyButtonState, so a new state
                               // produces a new lambda; without that key the lambda would keep the
                               // first isEnabled and onClick it captured. A disabled button makes
                               // Done only close the keyboard.
                               keyboardController?.hide()
                               if (applyButtonState.isEnabled) applyButtonState.onClick()
                           }
                       }),
                       focusRequester = postalFocusRequester,
                       nextFocusRequester = applyFocusRequester)
        }
        // focusTarget makes the button focusable, so it can serve as the final link of the focus
        // chain for whichever field is shown last.
        ApplyButton(modifier = Modifier
                        .fillMaxWidth()
                        .focusTarget()
                        .focusRequester(applyFocusRequester),
                    state = applyButtonState.copy(onClick = remember(keyboardController, applyButtonState) {
                        {
                            // The copied state keeps every other property and replaces only
                            // onClick with this wrapper, which hides the keyboard and then runs
                            // the original click. It is remembered against the same keys as the
                            // Done handler.
                            keyboardController?.hide()
                            applyButtonState.onClick()
                        }
                    }))
        // The string resource is drawn in grey body2 text beneath the button.
        Spacer(Modifier.height(dimensionResource(R.dimen.padding_default)))
        Text(modifier = Modifier,
             text = stringResource(R.string.add_card_mandate_text),
             color = AppTheme.colors.grey,
             style = AppTheme.typography.body2)
    }
}

/**
 * Chooses the body from the three flags in the order tabZero, tabTwo, tabOne. For example, if
 * tabZero and tabTwo are both true, only the form is shown.
 */
@Composable
fun CardDetailsScreenContent(
    tabTwo: Boolean,
    tabOne: Boolean,
    tabZero: Boolean,
    commentEvent: TipScreenEvent,
    cardNumberInput: CommentState,
    expirationInput: CommentState,
    cvcInput: CommentState,
    nameInput: CommentState?,
    postalInput: CommentState?,
    countryInput: CommentState?,
    applyButtonState: ApplyButtonState,
) {
    Surface {
        Column {
            // The spacer sits above the top bar, so the bar starts 32 dp below the surface top.
            Spacer(Modifier.height(dp_32))
            AppTopBar(commentEvent)
            if (tabZero) {
                CardDetailsForm(cardNumberInput,
                                expirationInput,
                                cvcInput,
                                nameInput,
                                postalInput,
                                countryInput,
                                applyButtonState)
            } else if (tabTwo) {
                // The centred content is padded vertically by padding_large and centred
                // horizontally in the column.
                CenterContent(Modifier
                                  .padding(vertical = dimensionResource(R.dimen.padding_large))
                                  .align(Alignment.CenterHorizontally))
            } else if (tabOne) {
                // This branch runs only when tabZero and tabTwo are both false.
                StartContent(Modifier.align(Alignment.CenterHorizontally))
            }
        }
    }
}
