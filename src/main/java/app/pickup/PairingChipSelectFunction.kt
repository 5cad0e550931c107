/*
 * No-argument callback that launches pairingChipSelectedCoroutine on the IO dispatcher in the view
 * model's scope, and returns without waiting.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PairingChipSelectFunction(
    private val viewModel: PickupViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            pairingChipSelectedCoroutine(viewModel)
        }
    }
}
