/*
 * When invoked, starts missingLocationPermissionCoroutine on the IO dispatcher within the view
 * model's scope and returns at once.
 */
package app.booking.support

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MissingLocationPermissionReference(
    private val viewModel: BookingViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { missingLocationPermissionCoroutine(viewModel) }
    }
}
