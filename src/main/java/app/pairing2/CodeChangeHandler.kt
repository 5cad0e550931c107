/*
 * Text-change handler that notifies the callback first, then stores the new code in the Compose
 * state.
 */
package app.pairing2

import androidx.compose.runtime.MutableState

class CodeChangeHandler(
    private val codeState: MutableState<String>,
    private val onCodeChanged: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(changedCode: String) {
        onCodeChanged(changedCode)
        codeState.value = changedCode
    }
}
