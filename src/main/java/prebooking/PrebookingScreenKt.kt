/*
 * Draws the prebooking payment authorization screen from the view model's state flow.
 * PrebookingScreen wires user actions to the view model: confirm authorizes payment, retry sets
 * processing, cancel posts a confirmation dialog, and the payment picker's confirm and dismiss
 * both end processing. PrebookingBottomSheet turns the authorization status into a modal sheet
 * that is expanded only on success and into the toolbar's loading, success and error flags. The
 * state's authorization content is drawn underneath the sheet.
 */
package prebooking

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import base.getString
import com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.PaymentPickerSheet
import com.belronex.unitedtaxis.R
import app.autocomplete.ToolbarScaffold
import dialog.ConfirmationDialog
import event.Event
import ui.ToolbarConfig

@Composable
fun PrebookingScreen(
    viewModel: PrebookingPaymentAuthorizationViewModel,
) {
    // Collecting as state recomposes the screen on every new state value.
    val state = viewModel.state.collectAsState()
    // Cancel only posts a confirmation dialog event built with the cancel title, the cancel text
    // and CancelPrebookingAction.
    PrebookingBottomSheet(
        state.value,
        onConfirm = { viewModel.authorizePayment() },
        onCancel = {
            val text = viewModel.getString(R.string.preBookConfirmation_dialog_text_cancel)
            viewModel.dialogEvent.postValue(
                Event(
                    ConfirmationDialog(
                        viewModel.getString(R.string.preBookConfirmation_dialog_title_cancel),
                        text,
                        CancelPrebookingAction(viewModel),
                        null
                    )
                )
            )
        },
        onRetry = { viewModel.setProcessing(true) }
    )
    // The picker is mounted only while isPaymentSelectionVisible is true, and it enters and leaves
    // with the default animation.
    AnimatedVisibility(visible = state.value.isPaymentSelectionVisible) {
        PaymentPickerSheet(
            state.value.bookingPaymentMethod,
            false,
            OnSelectionConfirmed(viewModel),
            DismissSheetAction(viewModel)
        )
    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
fun PrebookingBottomSheet(
    state: PrebookingPaymentAuthorizationScreenState,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onRetry: () -> Unit,
) {
    // Only SUCCESS expands the sheet, and LOADING, ERROR and any other status keep it hidden.
    val isSuccess = state.status == AuthorizationStatus.SUCCESS
    val sheetValue = if (isSuccess) ModalBottomSheetValue.Expanded else ModalBottomSheetValue.Hidden
    // The sheet never accepts a state change requested by a gesture
    val confirmValueChange = remember { { _: ModalBottomSheetValue -> false } }
    // The sheet state is built anew whenever the sheet value changes, so the status alone decides
    // whether it is expanded or hidden.
    val sheetState = remember(sheetValue) {
        ModalBottomSheetState(
            initialValue = sheetValue,
            animationSpec = SwipeableDefaults.AnimationSpec,
            isSkipHalfExpanded = false,
            confirmValueChange = confirmValueChange,
        )
    }
    // AnimatedContent animates between sheetContent values, and each value is drawn with the same
    // state and callbacks.
    ModalBottomSheetLayout(
        sheetContent = {
            AnimatedContent(targetState = state.sheetContent, label = "") { content ->
                PrebookingSheetContent(content, state, onConfirm, onCancel, onRetry)
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
    ) {
        val status = state.status
        // The three status checks are exclusive, so at most one of the loading, success and error
        // flags is true.
        ToolbarScaffold(
            Modifier.fillMaxSize(),
            status == AuthorizationStatus.LOADING,
            isSuccess,
            status == AuthorizationStatus.ERROR,
            ToolbarConfig(stringResource(R.string.prebook_screen_title), null, null, null, null),
        ) {
            PrebookingAuthorizationContent(state)
        }
    }
}
