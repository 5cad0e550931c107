/*
 * Asks the history list for its next page by invoking FetchNextPageFunction with true.
 */
package app.ride.status

import app.history.presentation.HistoryListPageViewModel

/** Asks for the next page, through fetchNextPage. */
fun HistoryListPageViewModel.loadMore() {
    FetchNextPageFunction(this).invoke(true)
}
