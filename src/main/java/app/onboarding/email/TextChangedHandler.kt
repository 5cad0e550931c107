package app.onboarding.email

import search.CommentState

class TextChangedHandler(
    private val state: CommentState
) : (String) -> Unit {

    /**
     * Passes the hint with each change so the receiver sees both values together.
     */
    override fun invoke(newText: String) {
        state.onTextChanged.invoke(newText, state.hint)
    }
}
