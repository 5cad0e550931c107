/*
 * Reads the destination from the view model's pricing service and writes its address into the
 * current booking. It then hands the updated booking to DestinationUpdateJob on an IO coroutine.
 */
package prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.DataResult

internal class DestinationAddressUpdate(
    private val viewModel: EditPrebookingViewModel
) {
    suspend fun run() {
        // A failed lookup yields null here, so the booking's destination address is cleared rather
        // than kept.
        val destinationAddress = when (val pricingConfigurationResponse = viewModel.pricingService.getDestination()) {
            is DataResult.Success -> pricingConfigurationResponse.data

            is DataResult.Failure -> null
        }?.address

        viewModel.booking = viewModel.booking?.let {
            it.copy(destinationAddress = destinationAddress)
        }
        // With no booking, the copy above stays null and no job is launched.
        viewModel.booking?.let { booking ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                DestinationUpdateJob(viewModel, booking)(this)
            }
        }
    }
}
