/*
 * Suspend body handed to LaunchedEffect in TipBottomSheetContent, so it runs once as the sheet
 * content enters composition. The scope argument is ignored.
 */
package yp

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits briefly, then focuses the tip input and shows the keyboard.
internal class DelayedSheetDismissCoroutine(
    private val sheetState: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        sheetState.requestFocus()
        keyboardController?.show()
    }
}
