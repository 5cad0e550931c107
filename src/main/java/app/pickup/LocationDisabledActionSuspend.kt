/*
 * Lets a banner action clear the pickup address by launching the work in the view model's scope.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun PickupViewModel.onLocationDisabledAction() {
    // On the IO dispatcher, the work is cancelled with the view model's scope, and the caller
    // returns at once.
    viewModelScope.launch(Dispatchers.IO) {
        locationDisabledActionSuspend(this@onLocationDisabledAction)
    }
}

private suspend fun locationDisabledActionSuspend(viewModel: PickupViewModel) = with(viewModel) {
    onPickupCleared()
}
