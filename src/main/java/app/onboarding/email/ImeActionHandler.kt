/*
 * Keyboard action callback that runs onDone only while the button state is enabled. When the
 * button is disabled, pressing the key does nothing.
 */
package app.onboarding.email

import androidx.compose.foundation.text.KeyboardActionScope
import search.ApplyButtonState

class ImeActionHandler(
    private val state: ApplyButtonState,
    private val onDone: () -> Unit
) : (KeyboardActionScope) -> Unit {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        if (state.isEnabled) {
            onDone()
        }
    }
}
