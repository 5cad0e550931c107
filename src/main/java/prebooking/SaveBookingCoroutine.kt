/*
 * Coroutine body that pushes the given booking into the edit view model's booking state.
 */
package prebooking

import kotlinx.coroutines.CoroutineScope
import model.Booking

class SaveBookingCoroutine(
    private val viewModel: EditPrebookingViewModel,
    private val booking: Booking,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateBookingState(booking)
    }
}
