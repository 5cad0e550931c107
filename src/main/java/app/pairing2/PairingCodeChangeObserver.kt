/*
 * Recomputes the submit button state from the view model whenever the pairing code changes,
 * ignoring the new code and posting the result.
 */
package app.pairing2

import androidx.lifecycle.MediatorLiveData
import app.autocomplete.ButtonState

internal class PairingCodeChangeObserver(
    private val buttonState: MediatorLiveData<ButtonState>,
    private val viewModel: PairingCodeValidationViewModel,
) : (String?) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") code: String?) {
        buttonState.postValue(viewModel.computeSubmitState())
    }
}
