/*
 * When invoked, launches locationDisabledActionCoroutine on the IO dispatcher in the view model's
 * scope and returns without waiting for it.
 */
package app.booking.support

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LocationDisabledReference(
    private val viewModel: BookingViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { locationDisabledActionCoroutine(viewModel) }
    }
}
