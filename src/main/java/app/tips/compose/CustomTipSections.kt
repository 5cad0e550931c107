/*
 * Composable parts of the tip screen: a section header, a wrapping row of tip items, and the
 * custom amount entry. The entry ties focus, scrolling and keyboard together. One focus requester
 * is attached to the field and handed to tipFocusResetJob in a launched effect. A bring-into-view
 * requester is triggered from the field's focus events, and the Done action and the apply button
 * are both built from the same button state.
 */
package app.tips.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.autocomplete.PrimaryButton
import app.theme.AppDimens
import app.theme.AppTheme
import bridator.TipItem
import search.ApplyButtonState
import uitext.TipHeaderState

/** A section's title (and optional second line) over a divider. */
@Composable
fun tipTypeSection(header: TipHeaderState) {
    Column(modifier = Modifier.padding(top = AppDimens.sectionPadding)) {
        Text(text = header.title, style = AppTheme.typography.subtitle, color = AppTheme.colors.textSecondary)
        // A null subtitle adds no line, while an empty one still adds an empty Text.
        header.subtitle?.let { Text(text = it, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary) }
        Divider(color = AppTheme.colors.border)
    }
}

/** The tips side by side, wrapping to new rows; not lazy, as it sits in a scrolling column. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun tipList(tips: List<TipItem>) {
    // The spacing applies only between items in a row; no gap between wrapped rows is set here.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)) {
        // Each call gets the whole list plus an index, so tipGridItemsContent picks out its own
        // item; an empty list draws nothing.
        for (index in tips.indices) {
            tipGridItemsContent(tips, index)
        }
    }
}

/**
 * The amount field and the apply button. The field takes focus shortly after it is shown and
 * scrolls into view when focused; the keyboard's Done runs the button's action.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CustomTipEntrySection(state: ApplyButtonState, textValue: TextFieldValue, onValueChange: (String) -> Unit) {
    // Remembered so that focus and scroll requests keep targeting the same field across
    // recompositions; a new requester on each pass would not be attached to the field.
    val focusRequester = remember { FocusRequester() }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // The scope is tied to this composable. CustomTipEntryObserver gets it so it can launch
    // bringIntoView, a suspend call, from the non-suspending focus callback, and leaving
    // composition cancels the scope.
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = Modifier.padding(vertical = AppDimens.sectionPadding)) {
        // The field shows textValue exactly as passed in, so text, cursor and selection come from
        // the caller. Edits reach the caller only as a String through the listener. The decimal
        // keyboard only chooses the keys and does not filter what is typed.
        BasicTextField(
            value = textValue,
            onValueChange = TipTextChangeListener(onValueChange),
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onFocusEvent(CustomTipEntryObserver(coroutineScope, bringIntoViewRequester)),
            textStyle = AppTheme.typography.input.copy(color = AppTheme.colors.inputText),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = TipScreenClearAction(state)),
            singleLine = true,
        )
        // Built from the same state as the keyboard's Done action, so the button and Done act on
        // one button state.
        PrimaryButton(Modifier.fillMaxWidth().padding(top = AppDimens.spacing), state)
    }
    // Keyed on Unit, the effect runs once when the section enters composition and is cancelled
    // when it leaves. It starts after composition is applied, so the focus requester is already
    // attached to the field.
    LaunchedEffect(Unit) { tipFocusResetJob(focusRequester) }
}
