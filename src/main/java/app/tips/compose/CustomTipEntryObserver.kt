/*
 * Reacts to focus changes on the custom tip entry. When focus is gained, it starts
 * customTipSubmitJob in the given scope, which waits briefly and then scrolls the requester's
 * target into view. Losing focus does nothing.
 */
package app.tips.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
class CustomTipEntryObserver(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            coroutineScope.launch {
                customTipSubmitJob(bringIntoViewRequester)
            }
        }
    }
}
