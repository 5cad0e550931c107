/*
 * Action that hides the software keyboard, if a controller is available, and then runs the click
 * handler of the wrapped button state.
 */
package app.onboarding.email

import androidx.compose.ui.platform.SoftwareKeyboardController
import search.ApplyButtonState

class ClearFocusAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val state: ApplyButtonState
) : () -> Unit {

    override fun invoke() {
        keyboardController?.hide()
        state.onClick.invoke()
    }
}
