/*
 * Lays out the pairing code form in one column. The typed code lives in local remembered state
 * that the field shows. The field's change handler, the keyboard's Done action and the button's
 * click action are each built from that state and the matching callback, onCodeChanged or
 * onSubmit. Whether the button can be pressed comes only from enabled, not from the code typed.
 */
package app.pairing2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.autocomplete.PrimaryButton
import com.belronex.unitedtaxis.R
import search.ApplyButtonState

/** The pairing code screen body: driver label and car info, the code field and the submit button. */
@Composable
fun PairingCodeValidationContent(
    code: String,
    label: String,
    supportingText: String,
    icon: (@Composable () -> Unit)?,
    enabled: Boolean,
    onCodeChanged: (String) -> Unit,
    onSubmit: (String) -> Unit,
) {
    // Seeded once from code; later changes of the code argument do not reset what the field shows.
    val codeState = remember { mutableStateOf(code) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // With no icon, nothing is drawn above the label.
        icon?.invoke()
        Text(label, style = MaterialTheme.typography.h6)
        Text(supportingText, style = MaterialTheme.typography.body2)
        Spacer(Modifier.height(16.dp))
        // Numeric keyboard, one line, and Done as the action key.
        OutlinedTextField(
            value = codeState.value,
            onValueChange = CodeChangeHandler(codeState, onCodeChanged),
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.pair_pay_code_field_input)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = CodeValueProvider(codeState, onSubmit)),
            singleLine = true,
        )
        Spacer(Modifier.height(16.dp))
        // The button text comes from resources; each recomposition builds a fresh
        // ApplyButtonState.
        PrimaryButton(buttonState = ApplyButtonState(text = stringResource(R.string.pair_pay_code_submit), isEnabled = enabled, onClick = CodeSubmitButtonAction(codeState, onSubmit)))
    }
}
