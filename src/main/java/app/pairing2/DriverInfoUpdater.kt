/*
 * Observer callback that ignores its Boolean argument, recomputes the submit state from the view
 * model and posts it to the given MediatorLiveData.
 */
package app.pairing2

import androidx.lifecycle.MediatorLiveData
import app.autocomplete.ButtonState as SubmitState

internal class DriverInfoUpdater(
    private val driverInfoLiveData: MediatorLiveData<SubmitState>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        driverInfoLiveData.postValue(viewModel.computeSubmitState())
    }
}
