/*
 * Builds the custom tip screen from the view model's LiveData. The three tab flags choose the body
 * of the toolbar scaffold: tab zero is the content, tab one the error and tab two the loading
 * state. The tip rows, the button state and the input value feed that content. Each observed value
 * starts at a default (false, an empty list, a button with empty text) until the view model emits.
 */
package app.tips.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import app.autocomplete.ScreenWithToolbar
import app.theme.AppTheme
import app.tips.settip.SetCustomTipMenuViewModel
import search.ApplyButtonState
import search.TipScreenEvent

/** The custom default tip: the tip type rows, the amount field and its Save button under the toolbar. */
@Composable
fun SetCustomTipScreen(viewModel: SetCustomTipMenuViewModel) {
    val hasData by viewModel.getTabZeroVisible().observeAsState(false)
    val error by viewModel.getTabOneVisible().observeAsState(false)
    val loading by viewModel.getTabTwoVisible().observeAsState(false)
    val toolbar by viewModel.toolbarState.observeAsState(TipScreenEvent())
    val tips by viewModel.tipItems.observeAsState(emptyList())
    val buttonState by viewModel.tipUiState.observeAsState(ApplyButtonState(""))
    // The callback is remembered per view model, so recompositions pass the same object instead of
    // building a new one each time.
    val onTipChanged = remember(viewModel) { TipChangedReference(viewModel) }
    AppTheme {
        ScreenWithToolbar(isLoading = loading, hasData = hasData, error = error, toolbar = toolbar) {
            customTipScreenContent(tips, buttonState, viewModel.tipInputState.value, onTipChanged)
        }
    }
}
