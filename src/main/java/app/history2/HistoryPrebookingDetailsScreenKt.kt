/*
 * Compose screen for prebooking details. HistoryPrebookingDetailsScreen turns each of the view
 * model's LiveData streams into Compose state and passes the plain values to
 * HistoryPrebookingDetailsContent inside AppTheme. The content composable hands the loader,
 * visibility and error flags and the tip event to ScreenWithToolbar, and renders the details body
 * with the two button states as its content. Because the content composable takes only plain
 * values, it can be called without a view model.
 */
package app.history2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.autocomplete.ScreenWithToolbar
import details.PrebookingDetailsState
import search.ApplyButtonState
import search.TipScreenEvent
import app.theme.AppTheme

@Composable
fun HistoryPrebookingDetailsScreen(
    viewModel: HistoryPrebookingDetailsViewModel
) {
    // Each observeAsState default applies until its LiveData delivers a value, so the first frame
    // shows no loader, no error, and buttons with empty labels whose clicks do nothing.
    val isTextFieldVisible by viewModel.isTextFieldVisible.observeAsState(false)
    val isError by viewModel.isError.observeAsState(false)
    val isLoader by viewModel.isLoader.observeAsState(false)
    val tipScreenEvent by viewModel.tipScreenEvent.observeAsState(TipScreenEvent())
    val detailsState by viewModel.detailsState.observeAsState(PrebookingDetailsState())
    val prebookingAction by viewModel.prebookingAction.observeAsState(ApplyButtonState("", onClick = {}))
    val cancelAction by viewModel.cancelAction.observeAsState(ApplyButtonState("", onClick = {}))
    AppTheme {
        HistoryPrebookingDetailsContent(
            isTextFieldVisible,
            isError,
            isLoader,
            tipScreenEvent,
            detailsState,
            prebookingAction,
            cancelAction
        )
    }
}

@Composable
fun HistoryPrebookingDetailsContent(
    isTextFieldVisible: Boolean,
    isError: Boolean,
    isLoader: Boolean,
    tipScreenEvent: TipScreenEvent,
    detailsState: PrebookingDetailsState,
    prebookingAction: ApplyButtonState,
    cancelAction: ApplyButtonState
) {
    ScreenWithToolbar(
        isLoading = isLoader,
        hasData = isTextFieldVisible,
        error = isError,
        toolbar = tipScreenEvent
    ) {
        HistoryPrebookingDetailsBody(detailsState, prebookingAction, cancelAction)
    }
}
