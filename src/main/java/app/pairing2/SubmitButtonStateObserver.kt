/*
 * Recomputes and posts the submit button state whenever the verifying flag changes; the passed
 * value is ignored and the view model is read instead.
 */
package app.pairing2

import androidx.lifecycle.MediatorLiveData
import app.autocomplete.ButtonState

internal class SubmitButtonStateObserver(
    private val buttonState: MediatorLiveData<ButtonState>,
    private val viewModel: PairingCodeValidationViewModel,
) : (Boolean) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") fired: Boolean) {
        buttonState.postValue(viewModel.computeSubmitState())
    }
}
