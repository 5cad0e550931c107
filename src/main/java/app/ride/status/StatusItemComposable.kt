/*
 * Holds the index, state and changed flags of one HistoryPageItem call, so the call can run again
 * with a new Composer. The Int argument is ignored, and bit 0 of changed is set.
 */
package app.ride.status

import androidx.compose.runtime.Composer
import app.common.Logger
import kotlin.jvm.internal.Lambda
import search.PageItemState

internal class StatusItemComposable(
    private val index: Int,
    private val state: PageItemState,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, version: Int) {
        HistoryPageItem(index, state, composer, Logger.updateChangedFlags(changed or 1))
    }
}
