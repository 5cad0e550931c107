/*
 * Lays out the edit prebooking form above a footer inside a ConstraintLayout scope supplied by the
 * caller. The form gets the details, comment, fare, payment and change callback, and the footer
 * gets the two button states. It must be invoked from within that ConstraintLayout's content,
 * because the references it creates belong to that scope.
 */
package prebooking

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import search.ApplyButtonState
import search.ButtonState
import search.CommentState
import search.TipScreenEvent
import app.theme.AppDimens
import kr.FareSummary
import qr.PaymentSummary
import we.PrebookingDetails

class PrebookingContent(
    private val scope: ConstraintLayoutScope,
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
        with(scope) {
            val (formRef, footerRef) = createRefs()
            // The form is laid out relative to the footer, so its constraints depend on the footer reference.
            val formConstraints = remember(footerRef) { EditConstraintsBuilder(footerRef) }
            EditPrebookingForm(
                Modifier.constrainAs(formRef, formConstraints),
                details,
                commentState,
                applyButtonState,
                events,
                fare,
                payment,
                text,
                onDetailsChanged
            )
            // The footer is pinned with the shared BottomConstraintsBuilder, and its top padding
            // keeps it apart from the form that is constrained against it.
            EditPrebookingFooter(
                Modifier
                    .padding(top = AppDimens.footerTopSpacing)
                    .constrainAs(footerRef, BottomConstraintsBuilder),
                primaryButton,
                secondaryButton
            )
        }
    }
}
