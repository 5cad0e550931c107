/*
 * Picks which payment authorization sheet to show from the ordinal of a SheetState, and passes
 * this class's confirm, cancel and retry callbacks into that sheet. The loading flag given to the
 * interactive sheets is read from the shared screen state each time the content recomposes.
 */
package prebooking

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.unitedtaxis.R
import app.ui.scheduling.AuthorizationErrorSheet
import app.ui.scheduling.AuthorizationSheet
import app.ui.scheduling.LoadingSheet
import app.ui.scheduling.PaymentConfirmationSheet
import app.ui.scheduling.ProcessingSheet

class BottomSheetContent(
    private val state: PrebookingPaymentAuthorizationScreenState,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val onRetry: () -> Unit
) {
    /**
     * The mapping uses ordinals, so reordering or inserting SheetState entries changes which sheet
     * each state shows.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, bottomSheetState: SheetState) {
        // One sheet per bottom sheet state, in declaration order.
        when (bottomSheetState.ordinal) {
            // The loading flag is true only while loadingState equals LOADING. For example,
            // LOADING at ordinal 0 shows the authorization sheet in its loading form.
            0 -> AuthorizationSheet(onConfirm, onCancel, state.loadingState == AuthorizationLoadingState.LOADING)
            1 -> LoadingSheet()
            2 -> ProcessingSheet()
            3 -> PaymentConfirmationSheet(
                onConfirm = onConfirm,
                onCancel = onCancel,
                isLoading = state.loadingState == AuthorizationLoadingState.LOADING
            )
            // This is the same sheet as ordinal 3, but it gets the retry callback instead of
            // confirm, so its main action retries.
            4 -> PaymentConfirmationSheet(
                onRetry = onRetry,
                onCancel = onCancel,
                isLoading = state.loadingState == AuthorizationLoadingState.LOADING
            )
            // Ordinals 5 to 7 differ only in their title and message resources, and each offers
            // cancel and retry.
            5 -> AuthorizationErrorSheet(
                stringResource(R.string.prebook_authentication_credit_card_declined_title),
                stringResource(R.string.prebook_authentication_credit_card_declined_message),
                onCancel,
                onRetry
            )
            6 -> AuthorizationErrorSheet(
                stringResource(R.string.prebook_authentication_credit_card_insufficient_funds_title),
                stringResource(R.string.prebook_authentication_credit_card_insufficient_funds_message),
                onCancel,
                onRetry
            )
            7 -> AuthorizationErrorSheet(
                stringResource(R.string.prebook_authentication_credit_card_expired_title),
                stringResource(R.string.prebook_authentication_credit_card_expired_message),
                onCancel,
                onRetry
            )
            // Ordinal 8 shows the same loading sheet as ordinal 1.
            8 -> LoadingSheet()
            // Ordinal 9 uses the generic error texts. Any ordinal outside 0 to 9 renders nothing.
            9 -> AuthorizationErrorSheet(
                stringResource(R.string.generic_error_title),
                stringResource(R.string.generic_error_subtitle),
                onCancel,
                onRetry
            )
            else -> {}
        }
    }
}
