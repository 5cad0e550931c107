/*
 * Wraps the view model's history fetch as a suspending block that takes a CoroutineScope, so a
 * launcher can start it; invoking it only calls fetchHistory.
 */
package app.history.presentation

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body fetchNextPage launches: the view model's history fetch. */
class FetchHistoryCoroutine(
    private val viewModel: HistoryListPageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchHistory()
}
