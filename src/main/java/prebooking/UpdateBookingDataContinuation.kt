/*
 * Puts the payment authorization screen into an error state by marking both the screen and the
 * bottom sheet as failed. It also resets the sheet to a fresh BottomSheetState.
 */
package prebooking

import kotlinx.coroutines.flow.update
import sheet.BottomSheetState

class UpdateBookingDataContinuation(
    private val viewModel: PrebookingPaymentAuthorizationViewModel,
) {
    suspend fun invoke() {
        viewModel._uiState.update { currentState ->
            currentState.copy(
                screenLoadingState = ScreenLoadingState.ERROR,
                bottomSheetLoadingState = ScreenLoadingState.ERROR,
                bottomSheetState = BottomSheetState()
            )
        }
    }
}
