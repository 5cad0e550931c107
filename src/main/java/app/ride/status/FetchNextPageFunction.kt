/*
 * Binds HistoryListPageViewModel.fetchNextPage to one view model as a one-argument function
 * object. invoke reads that bound receiver and may replace its fetchJob with a
 * FetchHistoryCoroutine started on Dispatchers.IO.
 */
package app.ride.status

import androidx.compose.ui.platform.j2_2
import androidx.room.m_2
import androidx.room.u0
import app.history.presentation.FetchHistoryCoroutine
import app.history.presentation.HistoryListPageViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import yx.e
import kotlinx.coroutines.Dispatchers

class FetchNextPageFunction(historyViewModel: HistoryListPageViewModel?) : FunctionReferenceImpl(
    1, historyViewModel,
    HistoryListPageViewModel::class.java, "fetchNextPage", "fetchNextPage(Z)V", 0
), Function1<Boolean, Any?> {

    override operator fun invoke(needsMore: Boolean) {
        with(this.receiver as HistoryListPageViewModel) {
            // Only starts a new fetch when the previous job exists and is no longer running.
            if (needsMore && fetchJob?.e() == false && !hasMore) {
                fetchJob = j2_2.R(
                    m_2.u0(this),
                    Dispatchers.IO, 0,
                    FetchHistoryCoroutine(this, null), 2
                )
            }
        }
    }
}
