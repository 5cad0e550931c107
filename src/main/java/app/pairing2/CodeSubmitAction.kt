/*
 * Submit handler for a pairing code. It stores the code, tracks the event, clears the error, flags
 * verification and emits a loader event. It then launches validation on the IO dispatcher with
 * ValidationErrorHandler attached.
 */
package app.pairing2

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.passengerapp.presentation.base.PairPayCodeInputState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pairingevents.PairingCodeSubmittedEvent
import event.Event

internal class CodeSubmitAction(
    private val viewModel: PairingCodeValidationViewModel
) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.pairingCode.value = code
        viewModel.trackAsync(viewModel.errorHandler, PairingCodeSubmittedEvent)
        viewModel.errorMessage.postValue(null)
        viewModel.isVerifying.postValue(true)
        viewModel.loaderEvents.postValue(Event(PairPayCodeInputState))
        // invokeOnCompletion runs whether the job completes normally, fails or is cancelled.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ValidatePairingInfoContinuation(viewModel))
            .invokeOnCompletion(ValidationErrorHandler(viewModel))
    }
}
