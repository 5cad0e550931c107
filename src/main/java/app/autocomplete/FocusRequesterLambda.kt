/*
 * Answers every focus direction with the same stored requester, so entry from any side reaches one
 * target.
 */
package app.autocomplete

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

class FocusRequesterLambda(
    val requester: FocusRequester
) : (FocusDirection) -> FocusRequester {
    override fun invoke(direction: FocusDirection): FocusRequester {
        return requester
    }
}
