/*
 * Replaces the view model's booking with a copy carrying the new pickup address. It then rebuilds
 * the sections from that copy on an IO coroutine.
 */
package prebooking

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UpdatePickupJob(
    private val viewModel: EditPrebookingViewModel,
    private val address: DomainAddress
) {
    fun run() {
        viewModel.booking = viewModel.booking?.copy(pickupAddress = address)
        // With no booking, the copy stays null and no rebuild is launched.
        viewModel.booking?.let { booking ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                SavePickupDraft(viewModel, booking).run()
            }
        }
    }
}
