/*
 * Renders one paged list of ride history entries and asks for more when the user scrolls near its
 * end. HistoryPageHost turns the view model's LiveData flags into Compose state for
 * HistoryPageBody, which shows one of a loader, an error, an empty message or the list.
 * HistoryPageScreen derives a bottom-reached flag from its scroll state and reports each change,
 * and the host answers true with loadMore.
 */
package app.ride.status

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.autocomplete.ErrorContent
import app.autocomplete.GenericError
import app.autocomplete.RideCard
import app.autocomplete.ThinDivider
import app.history.presentation.HistoryListPageViewModel
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.LocalAppShapes
import search.HistoryListState as EmptyStateMessage
import search.HistoryItem as HistoryItemData

@Composable
fun HistoryPageScreen(
    modifier: Modifier = Modifier,
    items: List<HistoryItemData>,
    onBottomReached: (Boolean) -> Unit
) {
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(AppDimens.pagePadding)
    ) {
        itemsIndexed(items) { index, item ->
            HistoryPageItem(index, item)
        }
    }

    // derivedStateOf rereads layoutInfo on every scroll but only recomposes when the Boolean
    // flips. Example: 20 items with 5 visible gives a threshold of 20 - 5 - 1 = 14, so the flag
    // turns true once item 14 is the first visible one.
    val isAtBottom by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            if (layoutInfo.visibleItemsInfo.isNotEmpty()) {
                // bottom is reached once the first visible item is within one screen of the last item
                listState.firstVisibleItemIndex >=
                    layoutInfo.totalItemsCount - layoutInfo.visibleItemsInfo.size - 1
            } else {
                // Before the first layout pass, or with no items, nothing is visible, so the list
                // never counts as at the bottom.
                false
            }
        }
    }

    // Keyed on the flag, the effect fires once per change, for both true and false, not on every
    // scroll frame; once loadMore grows the list the flag drops to false and can turn true again.
    LaunchedEffect(isAtBottom) {
        onBottomReached(isAtBottom)
    }
}

@Composable
fun HistoryPageHost(
    viewModel: HistoryListPageViewModel,
    onContentLoaded: () -> Unit
) {
    // All four flags start false until their LiveData emits, so the body draws nothing on the
    // first frame if none has a value yet.
    val isLoading by viewModel.getTabTwoVisible().observeAsState(initial = false)
    val items by viewModel.getTabZeroVisible().observeAsState(initial = false)
    val isError by viewModel.getTabOneVisible().observeAsState(initial = false)
    val isEmpty by viewModel.getTabThreeVisible().observeAsState(initial = false)
    // No initial value is given, so this stays null until the view model emits an empty-state
    // message.
    val errorMessage by viewModel.emptyState.observeAsState()
    AppTheme {
        HistoryPageBody(
            isLoading = isLoading,
            isError = isError,
            isEmpty = isEmpty,
            items = items,
            errorMessage = errorMessage,
            viewModel = viewModel,
            onContentLoaded = onContentLoaded,
            onBottomReached = { isAtBottom ->
                if (isAtBottom) {
                    // Only the true transition loads more; a false report is ignored.
                    viewModel.loadMore()
                }
            }
        )
    }
}

@Composable
fun HistoryPageBody(
    isLoading: Boolean,
    isError: Boolean,
    isEmpty: Boolean,
    items: Boolean,
    errorMessage: EmptyStateMessage?,
    viewModel: HistoryListPageViewModel,
    onContentLoaded: () -> Unit,
    onBottomReached: (Boolean) -> Unit
) {
    val bookings by viewModel.itemsLiveData.observeAsState(initial = emptyList())

    // Branches are checked in order, so loading wins over error, error over empty, and empty over
    // the list when several flags are true; if none is true nothing is drawn.
    when {
        isLoading -> {
            ThinDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppDimens.loaderPadding)
            )
        }

        isError -> {
            GenericError(
                modifier = Modifier.fillMaxWidth()
            )
        }

        isEmpty -> {
            // With the empty flag set but no message emitted yet, this branch draws nothing.
            errorMessage?.let {
                // show empty message
                ErrorContent(
                    modifier = Modifier.fillMaxWidth(),
                    painter = painterResource(it.imageRes),
                    title = it.message,
                    subtitle = ""
                )
            }
        }

        items -> {
            HistoryPageScreen(
                modifier = Modifier.padding(
                    start = AppDimens.pagePadding,
                    top = AppDimens.pageTopPadding,
                    end = AppDimens.pagePadding
                ),
                items = bookings,
                onBottomReached = onBottomReached
            )
            // Called on every composition of this branch, after the list has been placed in the
            // tree.
            onContentLoaded()
        }
    }
}

@Composable
fun HistoryPageItem(index: Int, item: HistoryItemData) {
    Box(
        modifier = Modifier
            .border(1.dp, LocalAppColors.current.cardBorder, LocalAppShapes.current.card)
            .background(LocalAppColors.current.cardBackground)
            .clickable(enabled = true) { item.onClick(index) }
    ) {
        RideCard(
            Modifier
                .padding(
                    start = AppDimens.cardPaddingStart,
                    top = AppDimens.cardPaddingTop,
                    end = AppDimens.cardPaddingEnd,
                    bottom = AppDimens.cardPaddingBottom
                ),
            item
        )
    }
}
