/*
 * Observer callback that ignores its Boolean argument and posts the view model's isIdle result as
 * the enabled state.
 */
package app.pairing2

import androidx.lifecycle.MediatorLiveData

internal class PairingButtonEnabledUpdater(
    private val enabledLiveData: MediatorLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        enabledLiveData.postValue(viewModel.isIdle())
    }
}
