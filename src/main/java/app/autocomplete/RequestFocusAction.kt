package app.autocomplete

import androidx.compose.ui.focus.FocusRequester

class RequestFocusAction(
    val requester: FocusRequester,
    val onDone: () -> Unit
) : () -> Unit {
    /**
     * Focus is requested before onDone runs, so onDone sees the new focus target.
     */
    override fun invoke() {
        requester.requestFocus()
        onDone.invoke()
    }
}
