/*
 * Keyboard-action handler that ignores the action scope and passes the current code from the
 * Compose state to the callback.
 */
package app.pairing2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class CodeValueProvider(
    private val codeState: MutableState<String>,
    private val onValue: (String) -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onValue(codeState.value)
    }
}
