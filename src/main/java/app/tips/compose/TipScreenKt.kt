/*
 * Renders a tip-selection screen with Jetpack Compose. SetCustomTipScreen reads LiveData from
 * SetCustomTipMenuViewModel, with fallback defaults until each source emits, and passes plain
 * values down to TipScreenContent. TipScreenContent places the tip option list and then the amount
 * field inside ScreenContainer, along with the loading, error, offline and event values. The
 * amount is a hoisted TextFieldValue: every edit goes back to the view model through
 * onAmountChanged, and the text and cursor shown come only from viewModel.amountInput.
 */
package app.tips.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belronex.unitedtaxis.R
import components.ApplyButton
import components.ScreenContainer
import components.SummaryView
import kotlinx.coroutines.launch
import model.TipItem
import search.ApplyButtonState
import search.TipScreenEvent
import summary.TipSummaryState
import app.theme.AppDimens
import app.theme.AppTheme
import app.tips.settip.SetCustomTipMenuViewModel

/**
 * Draws one TipItem as a full-width button with vertical spacing around it. The colours depend
 * only on isSelected: a selected item gets a primary background and border with onPrimary content,
 * and any other item gets a surface background, an outline border and onSurface text.
 */
@Composable
fun TipOption(modifier: Modifier = Modifier, tip: TipItem) {
    Box(
        modifier = modifier
            .padding(top = AppDimens.itemSpacing, bottom = AppDimens.itemSpacing)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // onClick uses a safe call, so an item whose onClick is null still renders, but tapping it
        // does nothing. When isEnabled is false the button is disabled entirely.
        Button(
            onClick = { tip.onClick?.invoke() },
            modifier = Modifier
                .fillMaxSize()
                .defaultMinSize(minHeight = AppDimens.buttonHeight),
            enabled = tip.isEnabled,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (tip.isSelected) AppTheme.colors.primary else AppTheme.colors.surface
            ),
            shape = RoundedCornerShape(AppDimens.cornerRadius),
            border = BorderStroke(
                1.dp,
                if (tip.isSelected) AppTheme.colors.primary else AppTheme.colors.outline
            )
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null label becomes an empty string while the start and end padding stays in
                // place.
                Text(
                    text = tip.label ?: "",
                    modifier = Modifier.padding(start = AppDimens.labelStartPadding, end = AppDimens.labelEndPadding),
                    color = if (tip.isSelected) AppTheme.colors.onPrimary else AppTheme.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.caption
                )
                // weight(1f) gives the title all remaining row width, which pushes the check icon
                // to the end of the row.
                Text(
                    text = tip.title,
                    modifier = Modifier.weight(1f),
                    color = if (tip.isSelected) AppTheme.colors.onPrimary else AppTheme.colors.onSurface,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.title
                )
                // The check icon is drawn for every item; only its tint changes with selection.
                // With a null contentDescription, accessibility services do not announce it.
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    tint = if (tip.isSelected) AppTheme.colors.onPrimary else AppTheme.colors.outline
                )
            }
        }
    }
}

/**
 * Each observeAsState default applies until its LiveData first emits. Until then the screen shows
 * not loading, no error, online, an empty tip list, and an ApplyButtonState built from an empty
 * string, null, two false flags and a click handler that does nothing.
 */
@Composable
fun SetCustomTipScreen(viewModel: SetCustomTipMenuViewModel) {
    val isLoading by viewModel.isLoading.observeAsState(false)
    val hasError by viewModel.hasError.observeAsState(false)
    val isOffline by viewModel.isOffline.observeAsState(false)
    val screenEvent by viewModel.screenEvent.observeAsState(TipScreenEvent())
    val bridaTor by viewModel.bridaTor.observeAsState(ArrayList<TipItem>())
    val applyButtonState by viewModel.applyButtonState.observeAsState(ApplyButtonState("", null, false, false, {}))
    val amountInput = viewModel.amountInput
    AppTheme {
        // Arguments are positional, so their order must match TipScreenContent's parameter list.
        // bridaTor is passed as tips, and the lambda forwards each edited value to the view model.
        TipScreenContent(
            isLoading,
            hasError,
            isOffline,
            screenEvent,
            bridaTor,
            applyButtonState,
            amountInput.value,
            { viewModel.onAmountChanged(it) }
        )
    }
}

/**
 * Shows a fixed-width, bordered number field next to the apply button, which takes the rest of the
 * row. The field does not keep its own text; it displays amount and reports every change through
 * onAmountChange.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TipAmountField(
    buttonState: ApplyButtonState,
    amount: TextFieldValue,
    onAmountChange: (TextFieldValue) -> Unit
) {
    // FocusRequester is remembered, so the initial focus request below targets the same instance
    // that is attached to the field.
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = BringIntoViewRequester()
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = AppDimens.sectionPadding, bottom = AppDimens.sectionPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(AppDimens.buttonHeight)
                .border(1.dp, AppTheme.colors.outline, AppTheme.shapes.small)
        ) {
            BasicTextField(
                value = amount,
                onValueChange = { onAmountChange(it) },
                modifier = Modifier
                    .align(Alignment.Center)
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    .onFocusEvent {
                        // Keep the field visible above the keyboard while it is focused
                        if (it.isFocused) {
                            // bringIntoView is a suspend function, so it has to run in a
                            // coroutine. The scope comes from rememberCoroutineScope, which ties
                            // it to this composable.
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    },
                textStyle = AppTheme.typography.input.copy(
                    color = AppTheme.colors.onSurface,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (buttonState.isEnabled) ImeAction.Done else ImeAction.None
                ),
                keyboardActions = KeyboardActions(onDone = { buttonState.onClick() }),
                cursorBrush = SolidColor(AppTheme.colors.cursor)
            )
        }
        Spacer(modifier = Modifier.width(AppDimens.itemSpacing))
        ApplyButton(
            modifier = Modifier
                .defaultMinSize(minHeight = AppDimens.buttonHeight)
                .weight(1f),
            state = buttonState
        )
    }
    // Focus the amount field once when the screen is first shown
    LaunchedEffect(true) {
        // Effects run after composition, so the field's focusRequester modifier is already
        // attached when this call happens. The constant key means recompositions do not request
        // focus again.
        focusRequester.requestFocus()
    }
}

@Composable
fun TipSummary(summary: TipSummaryState) {
    Column {
        // Draws the summary with the heading colour and a divider underneath.
        SummaryView(summary, AppTheme.colors.heading, 0)
        Divider(color = AppTheme.colors.outline)
    }
}

@Composable
fun TipOptionList(tips: List<TipItem>) {
    Column(
        modifier = Modifier.padding(top = 20.dp, bottom = AppDimens.sectionPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Creates one TipOption per item, in list order. An empty list leaves only the column's
        // padding.
        for (tip in tips) {
            TipOption(tip = tip)
        }
    }
}

@Composable
fun TipScreenContent(
    isLoading: Boolean,
    hasError: Boolean,
    isOffline: Boolean,
    screenEvent: TipScreenEvent,
    tips: List<TipItem>,
    buttonState: ApplyButtonState,
    amount: TextFieldValue,
    onAmountChange: (TextFieldValue) -> Unit
) {
    // The content lambda places the option list above the amount field, and both are passed to
    // ScreenContainer together with the status flags and screenEvent.
    ScreenContainer(
        isLoading = isLoading,
        hasError = hasError,
        isOffline = isOffline,
        event = screenEvent
    ) {
        TipOptionList(tips)
        TipAmountField(buttonState, amount, onAmountChange)
    }
}
