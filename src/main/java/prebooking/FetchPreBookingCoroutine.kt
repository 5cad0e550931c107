/*
 * Loads the pre-booking from the repository into the edit view model, and posts an error dialog
 * whose dismiss calls requestDismiss when the result is not a success.
 */
package prebooking

import dialog.ErrorDialog
import event.Event
import kotlinx.coroutines.CoroutineScope
import result.DomainResult

class FetchPreBookingCoroutine(
    private val viewModel: EditPrebookingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentViewModel = viewModel
        val result = currentViewModel.preBookingRepository.getPreBooking()
        if (result !is DomainResult.Success) {
            currentViewModel.events.postValue(Event(ErrorDialog(FetchPreBookingDismissRef(currentViewModel), 1)))
            return
        }
        // Only the first successful load sets originalBooking, so later refetches keep that
        // snapshot while booking takes the new data.
        if (currentViewModel.originalBooking == null) {
            currentViewModel.originalBooking = result.data
        }
        currentViewModel.booking = result.data
        currentViewModel.refreshBookingOptions()
        currentViewModel.refreshBookingDetails()
        currentViewModel.updateBookingState(result.data)
        currentViewModel.updateScreenState(0)
    }
}
