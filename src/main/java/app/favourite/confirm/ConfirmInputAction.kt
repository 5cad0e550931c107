package app.favourite.confirm

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Hides the software keyboard, when there is one, and passes the current input text to the
 * submission callback.
 */
internal class ConfirmInputAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onChange: (String) -> Unit,
    private val text: MutableState<String>
) : () -> Unit {
    /**
     * Hiding first dismisses the keyboard even when the callback fails; the text read afterwards
     * is whatever the state holds at that moment.
     */
    override fun invoke() {
        keyboardController?.hide()
        val input = text.value
        onChange(input)
    }
}
