/*
 * Removes the via with a matching id from the view model's booking, then saves the booking and
 * restarts state observation on IO coroutines.
 */
package prebooking

import androidx.lifecycle.viewModelScope
import com.belronex.core.presentation.AddressFieldType
import en.ViaFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViaRemover(private val viewModel: EditPrebookingViewModel, private val viaField: AddressFieldType?) : () -> Unit {
    override operator fun invoke() {
        // This cast throws if the field is null or not a ViaFieldType.
        val via = viaField as ViaFieldType
        // A missing booking or via list counts as 3. For example, 2 vias go ahead and 4 do
        // nothing.
        val existing = (viewModel.booking?.via?.size ?: 3)
        if (existing <= 3) {
            val updatedVia = viewModel.booking?.via?.filter { it.id != via.id } ?: emptyList()
            val updated = viewModel.booking?.copy(via = updatedVia)
            viewModel.booking = updated
            if (updated != null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onPrebookingSaved(updated) }
            }
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.observeState() }
        }
    }
}
