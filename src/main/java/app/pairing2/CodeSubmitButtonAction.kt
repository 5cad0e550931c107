/*
 * Click handler that passes the code currently held in the Compose state to the submit callback.
 */
package app.pairing2

import androidx.compose.runtime.MutableState

class CodeSubmitButtonAction(
    private val codeState: MutableState<String>,
    private val onSubmit: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onSubmit(codeState.value)
    }
}
