/*
 * On any setup event, whatever its content, starts the address view model's search coroutine on
 * the IO dispatcher.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PickupSetupLambda(private val fragment: PickupAddressFragment) : (Event<*>) -> Unit {
    override fun invoke(event: Event<*>) {
        val viewModel = fragment.viewModel
        val addressViewModel = viewModel.addressViewModel
        // Launching in the address view model's own scope cancels the search once that view model
        // is cleared.
        addressViewModel.viewModelScope.launch(Dispatchers.IO) {
            addressViewModel.addressSearchCoroutine()
        }
    }
}
