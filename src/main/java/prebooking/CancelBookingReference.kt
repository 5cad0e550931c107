/*
 * Sets the bottom sheet state to LOADING. Then, if the prebooking has an id, it runs
 * PrebookingCancelBookingCoroutine with that id on the IO dispatcher.
 */
package prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CancelBookingReference(private val viewModelReceiver: PrebookingPaymentAuthorizationViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModelReceiver) {
            // update swaps in the copy atomically, and copy keeps every other field of the current
            // state.
            uiState.update { it.copy(bottomSheetLoadingState = LoadingState.LOADING) }
            prebooking?.id?.let {
                viewModelScope.launch(Dispatchers.IO) { PrebookingCancelBookingCoroutine(viewModelReceiver, it).run() }
            }
        }
    }
}
