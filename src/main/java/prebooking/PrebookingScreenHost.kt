/*
 * Holds every input the edit prebooking screen needs and, when invoked as a composable, passes
 * them unchanged to EditPrebookingScreen. The arguments are passed by position, so their order
 * here must match EditPrebookingScreen's parameters. The three Boolean flags in particular would
 * still compile if swapped. Here onDetailsChanged comes last, while PrebookingScreen takes it
 * before the button states.
 */
package prebooking

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import search.ApplyButtonState
import search.ButtonState
import search.CommentState
import search.ScreenMode
import search.TipScreenEvent
import kr.FareSummary
import qr.PaymentSummary
import we.PrebookingDetails

class PrebookingScreenHost(
    private val modifier: Modifier,
    private val onBack: () -> Unit,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val viasEnabled: Boolean,
    private val screenMode: ScreenMode,
    private val details: PrebookingDetails,
    private val commentState: CommentState,
    private val applyButtonState: ApplyButtonState,
    private val events: List<TipScreenEvent>,
    private val fare: FareSummary,
    private val payment: PaymentSummary,
    private val text: String,
    private val primaryButton: ButtonState,
    private val secondaryButton: ButtonState,
    private val onDetailsChanged: (PrebookingDetails) -> Unit
) {
    @Composable
    operator fun invoke() {
        EditPrebookingScreen(
            modifier,
            onBack,
            enabled,
            loading,
            viasEnabled,
            screenMode,
            details,
            commentState,
            applyButtonState,
            events,
            fare,
            payment,
            text,
            primaryButton,
            secondaryButton,
            onDetailsChanged
        )
    }
}
