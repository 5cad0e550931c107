/*
 * Shows the ride history as a toolbar screen holding a horizontal pager with one page per history
 * tab. HistoryScreen turns the RideHistoryViewModel's LiveData into Compose state, and
 * HistoryScreenContent passes three flags to the toolbar screen and builds one HistoryPageHost per
 * tab from that tab's own view model. Page changes flow back through selectTab, and a page that
 * finishes loading snaps the pager to its current page and then calls onRetry.
 */
package app.ride.status

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import app.autocomplete.ScreenWithToolbar
import app.history.HistoryTabModel
import app.history.presentation.HistoryListPageViewModel
import app.ridehistory.RideHistoryViewModel
import app.theme.AppTheme
import app.theme.LocalAppColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import search.TipScreenEvent

@Composable
fun HistoryScreen(
    historyListViewModel: RideHistoryViewModel
) {
    val items by historyListViewModel.tabItemsLiveData
        .observeAsState(emptyList())

    // The toolbar receives a default TipScreenEvent until alertState emits.
    val alertState by historyListViewModel.alertState
        .observeAsState(TipScreenEvent())

    val yourRidesSelected by historyListViewModel.getTabTwoVisible()
        .observeAsState(false)

    val upcomingSelected by historyListViewModel.getTabZeroVisible()
        .observeAsState(false)

    val previousSelected by historyListViewModel.getTabOneVisible()
        .observeAsState(false)

    AppTheme {
        HistoryScreenContent(
            yourRidesSelected = yourRidesSelected,
            upcomingSelected = upcomingSelected,
            previousSelected = previousSelected,
            alertState = alertState,
            items = items,
            badgeCount = historyListViewModel.badgeCount,
            onPageChanged = historyListViewModel::selectTab,
            onRetry = historyListViewModel::onRetry
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun HistoryScreenContent(
    yourRidesSelected: Boolean,
    upcomingSelected: Boolean,
    previousSelected: Boolean,
    alertState: TipScreenEvent,
    items: List<HistoryTabModel<HistoryListPageViewModel>>,
    badgeCount: LiveData<Int>,
    onPageChanged: (Int) -> Unit,
    onRetry: () -> Unit,
) {
    // Used only as the pager's starting page; rememberPagerState keeps its first initialPage, so a
    // later count does not move the pager.
    val selectedPage by badgeCount.observeAsState(0)
    val scope = rememberCoroutineScope()
    val backgroundColor = LocalAppColors.current.background

    ScreenWithToolbar(
        isLoading = yourRidesSelected,
        hasData = upcomingSelected,
        error = previousSelected,
        toolbar = alertState,
        bg = backgroundColor
    ) {
        val pagerState = rememberPagerState(initialPage = selectedPage)
        // Runs on the first composition and each time currentPage changes, so selectTab also hears
        // the starting page.
        LaunchedEffect(pagerState.currentPage) {
            onPageChanged(pagerState.currentPage)
        }
        // The page count follows the tab list, and page n always hosts the view model of items[n].
        HorizontalPager(
            count = items.size,
            modifier = Modifier.background(backgroundColor),
            state = pagerState
        ) { page ->
            HistoryPageHost(
                viewModel = items[page].viewModel,
                onContentLoaded = {
                    scope.launch {
                        // Scrolling to the page already current with a 0f offset clears any
                        // partial swipe offset; the scope from rememberCoroutineScope outlives
                        // this callback and is cancelled when the screen leaves composition.
                        pagerState.animateScrollToPage(pagerState.currentPage, 0f)
                    }
                    onRetry()
                }
            )
        }
    }
}
