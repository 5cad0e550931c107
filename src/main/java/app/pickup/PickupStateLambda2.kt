/*
 * Applies a location event to the pickup view model only when the screen is in its initial
 * direction with no pending route: it stores the result as load state, then handles it as the
 * current location.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.PickupLocationResult

class PickupStateLambda2(private val fragment: PickupAddressFragment) : (Event<PickupLocationResult?>) -> Unit {
    override fun invoke(event: Event<PickupLocationResult?>) {
        // Null content returns without any change.
        val result = event.content ?: return
        val viewModel = fragment.viewModel
        // The location is only taken over while no route is pending.
        if (viewModel.direction == PickupAddressDirections.Initial && viewModel.pickupViewModel.pendingRoute == null) {
            val pickupViewModel = viewModel.pickupViewModel
            // Stored before the launch, so the load state is already set when the handler runs.
            pickupViewModel.loadState = result
            pickupViewModel.viewModelScope.launch(Dispatchers.Main) {
                handleCurrentLocationSuspend(result, pickupViewModel)
            }
        }
    }
}
