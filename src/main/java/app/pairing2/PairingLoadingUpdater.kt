/*
 * Observer callback that ignores its Boolean argument and posts the view model's isIdle result
 * into the loading LiveData.
 */
package app.pairing2

import androidx.lifecycle.MediatorLiveData

internal class PairingLoadingUpdater(
    private val loadingLiveData: MediatorLiveData<Boolean>,
    private val viewModel: PairingCodeValidationViewModel
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
       loadingLiveData.postValue(viewModel.isIdle())
    }
}
