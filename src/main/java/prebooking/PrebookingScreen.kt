/*
 * Builds the edit prebooking surface as a full-width, padded ConstraintLayout. Its content is
 * handed to PrebookingContent together with all form, fare and payment data and both button
 * states. The class only holds values: each invocation creates a new PrebookingContent and calls
 * it immediately inside the layout scope.
 */
package prebooking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import search.ApplyButtonState
import search.ButtonState
import search.CommentState
import search.TipScreenEvent
import app.theme.AppDimens
import kr.FareSummary
import qr.PaymentSummary
import we.PrebookingDetails

class PrebookingScreen(
    private val details: PrebookingDetails,
    private val commentState: CommentState,
    private val applyButtonState: ApplyButtonState,
    private val events: List<TipScreenEvent>,
    private val fare: FareSummary,
    private val payment: PaymentSummary,
    private val text: String,
    private val onDetailsChanged: (PrebookingDetails) -> Unit,
    private val primaryButton: ButtonState,
    private val secondaryButton: ButtonState
) {
    @Composable
    operator fun invoke() {
        // Only the top edge differs, using spacingLarge, while start, end and bottom share
        // contentPadding.
        val surfaceModifier = Modifier
            .fillMaxWidth()
            .padding(
                start = AppDimens.contentPadding,
                top = AppDimens.spacingLarge,
                end = AppDimens.contentPadding,
                bottom = AppDimens.contentPadding
            )
        ConstraintLayout(modifier = surfaceModifier) {
            // The receiver this is the ConstraintLayoutScope, which PrebookingContent needs to
            // create its references. The trailing () invokes the new instance.
            PrebookingContent(
                this,
                details,
                commentState,
                applyButtonState,
                events,
                fare,
                payment,
                text,
                onDetailsChanged,
                primaryButton,
                secondaryButton
            )()
        }
    }
}
