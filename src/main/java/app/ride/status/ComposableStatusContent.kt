/*
 * Holds every argument of one HistoryScreenContent call, so the call can run again later with a
 * new Composer. invoke ignores its Int argument. It forwards the stored changed value with bit 0
 * set, passed through Logger.updateChangedFlags; for example, changed 6 becomes 7 before that
 * call.
 */
package app.ride.status

import androidx.compose.runtime.Composer
import androidx.lifecycle.l0_2
import app.common.Logger
import app.history.HistoryTabModel
import app.history.presentation.HistoryListPageViewModel
import kotlin.jvm.internal.Lambda
import search.TipScreenEvent

internal class ComposableStatusContent(
    private val enabled: Boolean,
    private val selected: Boolean,
    private val expanded: Boolean,
    private val item: TipScreenEvent,
    private val items: List<HistoryTabModel<HistoryListPageViewModel>>,
    private val pageIndex: l0_2<Int>,
    private val onPageChanged: (Int) -> Unit,
    private val onRetry: () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * version is unused; only the stored flags reach HistoryScreenContent.
     */
    override fun invoke(composer: Composer, version: Int) {
        HistoryScreenContent(
            enabled, selected, expanded, item, items, pageIndex, onPageChanged, onRetry, composer,
            Logger.updateChangedFlags(changed or 1),
        )
    }
}
