/*
 * Reacts to a failed fetch by launching a booking-details refresh in the view model's scope.
 */
package prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FetchErrorHandler(
    private val viewModel: PreBookingViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.updateBookingDetails()
        }
    }
}
