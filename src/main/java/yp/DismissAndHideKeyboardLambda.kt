/*
 * Handles the keyboard Done action for the tip field. It runs the same click handler as the action
 * button, then hides the keyboard if a controller exists.
 */
package yp

import search.ApplyButtonState as ActionButtonState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class DismissAndHideKeyboardLambda(
    private val sheetState: ActionButtonState,
    private val keyboardController: SoftwareKeyboardController?
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(it: KeyboardActionScope) {
        sheetState.onClick.invoke()
        keyboardController?.hide()
    }
}
