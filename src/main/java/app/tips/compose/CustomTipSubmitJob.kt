package app.tips.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

// Waits briefly, then scrolls the entry field into view.
@OptIn(ExperimentalFoundationApi::class)
suspend fun customTipSubmitJob(
    bringIntoViewRequester: BringIntoViewRequester,
) {
    // A 200 ms pause runs before the scroll request.
    delay(200)
    // Suspends until the scroll finishes or the coroutine is cancelled.
    bringIntoViewRequester.bringIntoView()
}
