/*
 * Compose UI for an address search: a list of address results, an editable field, and a button
 * that draws the same field read-only. renderField and renderButton observe LiveData, draw nothing
 * until it holds a value, and both go through renderTextField. renderTextField is a controlled
 * field: it shows model.textFieldState and only forwards edits to onTextChanged. Focus, clearing
 * and focus notifications share one remembered FocusRequester per field.
 */
package app.autocomplete

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.theme.AppTheme
import app.theme.AppTypography
import b1.J
import b1.N
import b1.Q
import b1.R
import b1.a
import b1.b
import b1.g
import b1.i
import b1.z_2
import j0.h
import com.belronex.unitedtaxis.R
import search.SearchItemCellModel
import search.SearchUiState
import app.pickup.AddressList
import com.belronex.core.domain.model.address.DomainAddress

object TextFieldComposables {
    /** The address results under a field, as rows; [onClick] runs on a tap. */
    @Composable
    operator fun invoke(modifier: Modifier, results: LiveData<List<DomainAddress>>, onClick: () -> Unit) {
        // The list starts empty until the LiveData emits; onClick takes no argument, so the caller
        // is not told which address was tapped.
        androidx.compose.foundation.layout.Column(modifier) { AddressList(results.observeAsState(emptyList()).value) { onClick() } }
    }

    @Composable
    fun renderField(model: LiveData<SearchItemCellModel>) {
        // Without an initial value this is null until the first emission, and the check keeps the
        // row out of the composition until then.
        val value = model.observeAsState().value
        if (value != null) {
            Row(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.padding_default),
                    end = dimensionResource(R.dimen.padding_default)
                )
            ) {
                renderTextField(value)
            }
        }
    }

    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun renderButton(model: LiveData<SearchUiState>) {
        val state = model.observeAsState()
        if (state.value != null) {
            val buttonColors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
            // A null onClick falls back to an empty lambda, so the button stays clickable but does
            // nothing.
            val onClick = state.value?.onClick ?: {}
            val modifier = Modifier.padding(
                start = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(R.dimen.padding_default)
            )
            // This zero is used for all four content paddings and both elevations, so the button
            // adds no inset or shadow; with the transparent background only the inner field shows.
            val padding = 0.dp
            val contentPaddingValues = PaddingValues(padding, padding, padding, padding)
            val shape = AppTheme.shapes.small
            Button(
                onClick = onClick,
                modifier = modifier,
                elevation = ButtonDefaults.elevation(padding, padding),
                shape = shape,
                colors = buttonColors,
                contentPadding = contentPaddingValues,
            ) {
                // Read-only text field showing the current text
                val textState = mutableStateOf(TextFieldValue(state.value?.text ?: ""))
                // Only the text and isEnabled = false are set, so the field is disabled, shows no
                // clear icon and never requests focus on entry. textState is built without
                // remember, which the lint suppression covers, so each recomposition rebuilds it
                // from the current state text.
                val m = SearchItemCellModel(
                    textFieldState = textState,
                    isEnabled = false,
                )
                renderTextField(m)
            }
        }
    }

    @Composable
    fun renderTextField(model: SearchItemCellModel, modifier: Modifier = Modifier) {
        // remember captures model.text only on first composition and nothing here reassigns it, so
        // onFocused gets that initial text even after edits.
        var fieldValue by remember { mutableStateOf(model.text) }
        val focusRequester = remember { FocusRequester() }
        // The field shows this state, not fieldValue; if onTextChanged is null or does not update
        // the state, typing leaves the text unchanged.
        val textFieldContent = model.textFieldState.value
        val shape = z_2.Q().a
        z_2.R()
        val textStyle = AppTypography.input
        val hint = model.hint
        val hintContent: (@Composable () -> Unit)? = if (hint != null) {
            {
                val style = AppTheme.typography.body
                val color = AppTheme.colors.hintText
                Text(
                    hint,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style
                )
            }
        } else null
        val enabled = model.isEnabled
        // Clear button only for a non-empty, enabled field that can be cleared
        val trailingIcon: (@Composable () -> Unit)? =
            if (model.textFieldState.value.text.isNotEmpty() && model.onClear != null && enabled) {
                {
                    // With text "abc", onClear set and the field enabled, the icon appears; a tap
                    // focuses this field first, then clears it through onClear.
                    IconButton(
                        onClick = FocusClearAction(focusRequester, model),
                        content = TextFieldIcons.clearIcon
                    )
                }
            } else null
        val backgroundColor = z_2.J().i()
        // Transparent indicators in every state remove the underline, leaving the 1 dp border as
        // the only outline.
        val indicatorColor = Color.Transparent
        val cursorColor = z_2.N().h()
        val textColor = z_2.J().b()
        val disabledTextColor = z_2.J().b()
        val textFieldColors = TextFieldDefaults.textFieldColors(
            textColor = textColor,
            disabledTextColor = disabledTextColor,
            backgroundColor = backgroundColor,
            cursorColor = cursorColor,
            focusedIndicatorColor = indicatorColor,
            unfocusedIndicatorColor = indicatorColor,
            disabledIndicatorColor = indicatorColor,
        )
        val borderModifier = modifier
            .fillMaxWidth()
            .border(1.dp, z_2.J().g(), z_2.Q().a)
        val focusModifier = borderModifier
            .focusRequester(focusRequester)
            .onFocusChanged {
                if (it.isFocused) {
                    model.onFocused?.invoke(fieldValue)
                }
            }
        TextField(
            value = textFieldContent,
            onValueChange = { newText -> model.onTextChanged?.invoke(newText) },
            modifier = focusModifier,
            enabled = enabled,
            textStyle = textStyle,
            placeholder = hintContent,
            trailingIcon = trailingIcon,
            singleLine = true,
            shape = shape,
            colors = textFieldColors,
        )
        // Focus the field once it enters the composition
        if (model.clearable && enabled) {
            // Keyed on Unit, this runs once on entering the composition, and again only if
            // clearable or enabled turns false and later true; onDispose does nothing.
            DisposableEffect(Unit) {
                focusRequester.requestFocus()
                onDispose { }
            }
        }
    }
}
