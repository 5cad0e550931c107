/*
 * Shows the authorization screen state's title, converted by toDisplayText, as a full-width sheet
 * title that is not bold, not centered and has no click handler.
 */
package prebooking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.autocomplete.SheetTitle
import kr.toDisplayText

class ActionButtonContent(private val state: PrebookingPaymentAuthorizationScreenState) {
    @Composable
    operator fun invoke() {
        SheetTitle(
            modifier = Modifier.fillMaxWidth(),
            text = toDisplayText(state.title),
            isBold = false,
            isCentered = false,
            onClick = null
        )
    }
}
