package app.tips.compose

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Waits briefly, then moves focus to the requester.
suspend fun tipFocusResetJob(focusRequester: FocusRequester) {
    // A 200 ms pause comes before focus is requested.
    delay(200)
    focusRequester.requestFocus()
}
