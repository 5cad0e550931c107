/*
 * Passes each new text to the state's onTextChanged callback, if one is set.
 */
package app.onboarding.email

import search.CommentState

class TextChangedHandler(
    private val state: CommentState
) : (String) -> Unit {

    override fun invoke(newText: String) {
        state.onTextChanged?.invoke(newText)
    }
}
