/*
 * Sets focus properties so focus entering the node is redirected to the given requester; with a
 * null requester the properties stay unchanged.
 */
package app.autocomplete

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesBlock(
    val requester: FocusRequester?
) : (FocusProperties) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(properties: FocusProperties) {
        val props = properties
        val target = requester
        if (target != null) {
            props.enter = FocusRequesterLambda(target)
        }
    }
}
