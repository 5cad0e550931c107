/*
 * run returns at once, and DestinationAddressUpdate does the work later on an IO coroutine in the
 * view model's scope.
 */
package prebooking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class OnDestinationAddressSetJob(
    private val viewModel: EditPrebookingViewModel
) {
    fun run() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            DestinationAddressUpdate(viewModel).run()
        }
    }
}
