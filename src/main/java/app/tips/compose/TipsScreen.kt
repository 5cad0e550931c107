/*
 * Renders a tip-selection screen. TipScreen observes six LiveData streams from the view model,
 * giving each a default so the first composition has a value, and passes the snapshots to
 * TipScaffold. TipScaffold hands the three flags and the toolbar state to ScreenWithToolbar and,
 * inside it, lays out a header, a grid of tip buttons and a primary button. TipChips fills an
 * adaptive grid with TipOption cells. Each cell's fill, border and check mark follow the tip's
 * selection flag, and its click runs the tip's optional action.
 */
package app.tips.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.autocomplete.TipHeader as HeaderText
import app.autocomplete.PrimaryButton
import app.autocomplete.ScreenWithToolbar
import app.theme.AppDimens
import app.theme.AppTheme
import app.tips.settip.SetDefaultTipMenuViewModel
import app.autocomplete.TipHeaderState
import bridator.TipItem
import search.ApplyButtonState
import search.TipScreenEvent

@Composable
fun TipScreen(
    viewModel: SetDefaultTipMenuViewModel
) {
    // Until their LiveData emits, all three flags read false. The pairing is kept as named:
    // getTabZeroVisible feeds enabled (later hasData), getTabTwoVisible feeds loading, and
    // getTabOneVisible feeds visible (later error).
    val enabled by viewModel.getTabZeroVisible().observeAsState(false)
    val loading by viewModel.getTabTwoVisible().observeAsState(false)
    val visible by viewModel.getTabOneVisible().observeAsState(false)
    // The defaults are an empty TipScreenEvent, an empty list (so the grid shows no cells) and an
    // ApplyButtonState built from an empty string.
    val uiState by viewModel.tipListHolder.observeAsState(TipScreenEvent())
    val tipList by viewModel.tipValuesLiveData.observeAsState(ArrayList<TipItem>())
    val formStateValue by viewModel.screenState.observeAsState(ApplyButtonState(""))

    // Every AppTheme.colors read in the child composables resolves inside this theme.
    AppTheme {
        TipScaffold(
            enabled = enabled,
            loading = loading,
            visible = visible,
            uiState = uiState,
            tipList = tipList,
            formStateValue = formStateValue
        )
    }
}

@Composable
fun TipOption(modifier: Modifier = Modifier, tip: TipItem) {
    // The cell has a fixed size, while the grid's adaptive columns use the same width as their
    // minimum. For example, with 350 dp of usable width and a 100 dp cell width, there are 3
    // columns and each cell stays 100 dp wide.
    Box(modifier = modifier.width(AppDimens.tipOptionWidth).height(AppDimens.tipOptionHeight)) {
        // A selected tip uses primary for both fill and border, so the border blends in. An
        // unselected tip shows the border colour around a surface fill.
        val backgroundColor = if (tip.isSelected) AppTheme.colors.primary else AppTheme.colors.surface
        val borderColor = if (tip.isSelected) AppTheme.colors.primary else AppTheme.colors.border
        // remember(tip) rebuilds the click lambda only when tip changes. A null action makes a
        // click do nothing, and the button is disabled unless the tip is selectable.
        Button(
            onClick = remember(tip) { { tip.action?.invoke() } },
            modifier = Modifier.fillMaxSize(),
            enabled = tip.selectable,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(AppDimens.tipOptionCornerRadius),
            border = BorderStroke(1.dp, borderColor),
            colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
        ) {
            Text(text = tip.label)
        }
        // Selected tips get a check mark in the top-end corner
        if (tip.isSelected) {
            // The icon is declared after the Button in the Box, so it draws on top of it. It is
            // tinted onPrimary to show against the primary fill and has no content description.
            Icon(
                painter = painterResource(com.belronex.unitedtaxis.R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = AppDimens.checkIconPadding, end = AppDimens.checkIconPadding)
                    .align(Alignment.TopEnd),
                tint = AppTheme.colors.onPrimary
            )
        }
    }
}

@Composable
fun TipHeader(tipHeaderState: TipHeaderState) {
    Column {
        // HeaderText is the imported app.autocomplete.TipHeader, drawn here with the secondary
        // text colour above a divider.
        HeaderText(tipHeaderState, AppTheme.colors.textSecondary)
        Divider(color = AppTheme.colors.border)
    }
}

@Composable
fun TipChips(
    modifier: Modifier = Modifier,
    tips: List<TipItem>
) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(AppDimens.tipOptionWidth),
        modifier = modifier,
        contentPadding = PaddingValues(
            start = AppDimens.tipGridHorizontalPadding,
            top = AppDimens.tipGridVerticalPadding,
            end = AppDimens.tipGridHorizontalPadding,
            bottom = AppDimens.tipGridVerticalPadding
        )
    ) {
        // No item keys are given, so cells are identified by their position in the list.
        items(tips) { tip ->
            TipOption(tip = tip)
        }
    }
}

@Composable
fun TipScaffold(
    enabled: Boolean,
    loading: Boolean,
    visible: Boolean,
    uiState: TipScreenEvent,
    tipList: List<TipItem>,
    formStateValue: ApplyButtonState
) {
    // loading, enabled and visible are passed as isLoading, hasData and error, and uiState is
    // passed as the toolbar.
    ScreenWithToolbar(
        isLoading = loading,
        hasData = enabled,
        error = visible,
        toolbar = uiState
    ) {
        Column(modifier = Modifier.padding(horizontal = AppDimens.space16)) {
            Column {
                // The header gets the subtitle string and null for its second value.
                TipHeader(
                    tipHeaderState = TipHeaderState(
                        stringResource(com.belronex.unitedtaxis.R.string.tips_screen_subtitle),
                        null
                    )
                )
                // When the number of tips changes the grid's height, the change is animated rather
                // than jumping.
                TipChips(modifier = Modifier.animateContentSize(), tips = tipList)
                // The button spans the full width and gets bottom padding, and formStateValue is
                // its state.
                PrimaryButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppDimens.applyButtonBottomPadding),
                    formStateValue
                )
            }
        }
    }
}
