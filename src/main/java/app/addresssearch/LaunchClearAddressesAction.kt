/*
 * No-argument action that starts clearAddressesCoroutine in the view model's scope on the IO
 * dispatcher and returns without waiting.
 */
package app.addresssearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchClearAddressesAction(val viewModel: AddressViewModel) : Function0<Unit> {
    override fun invoke() {
        val viewModel: AddressViewModel = viewModel
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.clearAddressesCoroutine() }
    }
}
