/*
 * Handles a support result event. Null content does nothing; otherwise it starts the result
 * coroutine, marks the result received, reloads and posts a no-op event.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.ResultState
import support.SupportFlow

class PickupResultLambda(private val fragment: PickupAddressFragment) : (Event<SupportFlow.SupportResult?>) -> Unit {
    override fun invoke(it: Event<SupportFlow.SupportResult?>) {
        val PSR = it.content
        if (PSR != null) {
            val viewModel = fragment.viewModel
            // Launch returns at once, so the lines below can run before this coroutine finishes.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.pickupResultCoroutine()
            }
            viewModel.resultState = ResultState.RECEIVED
            viewModel.reload()
            viewModel.events.postValue(Event(PickupNoOp))
        }
    }
}
