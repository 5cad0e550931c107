/*
 * Adapts the delivery form's calls to the shared field, button and screen composables. Read-only
 * address fields and the payment row hand their state to LocationField and ButtonLabels. The
 * action buttons pass through to PrimaryButton or to a plain TextButton. The screen wrapper maps
 * its flags onto ScreenWithToolbar's loading, data and error arguments. FocusableAddressField is
 * the one part drawn here: an outlined text field wired to a pair of FocusRequesters, so callers
 * chain fields by giving each one the next field's requester.
 */
package app.autocomplete

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import app.paymentmethods.PaymentMethodItemModel
import app.theme.AppTheme
import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

// The delivery order form's parts, in the forms its screen calls them.

/** The toolbar screen: [renewDialogState] shows the loading view, [dismissible] the error, [enabled] the content. */
@Composable
fun ScreenWithToolbar(modifier: Modifier = Modifier, enabled: Boolean, dismissible: Boolean, renewDialogState: Boolean,
                      fareEstimate: TipScreenEvent, content: @Composable () -> Unit) =
    ScreenWithToolbar(modifier = modifier, isLoading = renewDialogState, hasData = enabled, error = dismissible, toolbar = fareEstimate,
        content = content)

/** A read-only address field: its title and address; a tap runs the state's onClick. */
@Composable
fun AddressField(modifier: Modifier = Modifier, showSwap: Boolean, addressState: CommentState) =
    LocationField(modifier = modifier, enabled = true, state = addressState)

/** A typed field (its title, text and error); the keyboard's Next moves on to [nextFocusRequester]. */
@Composable
fun FocusableAddressField(modifier: Modifier = Modifier, showSwap: Boolean, addressState: CommentState, keyboardOptions: KeyboardOptions,
                          focusRequester: FocusRequester, nextFocusRequester: FocusRequester) {
    // The field and its error line share one column, with the error directly under the field.
    Column(modifier) {
        // The field shows addressState.value, so it changes only when onTextChanged updates the
        // state; with no callback, typing is dropped. A null title or hint leaves out the label or
        // placeholder slot.
        OutlinedTextField(
            value = addressState.value,
            onValueChange = { addressState.onTextChanged?.invoke(it) },
            modifier = Modifier.focusRequester(focusRequester),
            isError = addressState.error != null,
            singleLine = true,
            label = addressState.title?.let { { Text(it) } },
            placeholder = addressState.hint?.let { { Text(it) } },
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onNext = { nextFocusRequester.requestFocus() }),
        )
        // Shown only while error is non-null, which is the same condition that switches on the
        // field's error styling.
        addressState.error?.let { Text(text = it, color = AppTheme.colors.error, style = AppTheme.typography.caption) }
    }
}

/** The payment method's row (the fare, the card); a tap runs its onSelect. */
@Composable
fun PaymentMethodRow(modifier: Modifier = Modifier, routeInfo: PaymentMethodItemModel) = ButtonLabels(modifier, routeInfo)

/**
 * Passes modifier and buttonState straight to PrimaryButton.
 */
@Composable
fun ActionButton(modifier: Modifier = Modifier, buttonState: ApplyButtonState) = PrimaryButton(modifier, buttonState)

/** A text-only button on [buttonState]. */
@Composable
fun TextActionButton(modifier: Modifier = Modifier, buttonState: ApplyButtonState, textStyle: TextStyle, borders: Boolean) =
    TextButton(onClick = buttonState.onClick, modifier = modifier, enabled = buttonState.isEnabled) { Text(buttonState.text, style = textStyle) }
