/*
 * Pushes the ride to rideUpdater, clears and republishes addresses, resets fields and vias, then
 * launches tipStep on IO.
 */
package app.addresssearch

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun AddressViewModel.clearAddressesCoroutine() {
    rideUpdater.update(ride)
    addresses.clear()
    addressesLiveData.postValue(mapAddresses(addresses))
    resetFields()
    resetVias()

    viewModelScope.launch(Dispatchers.IO) { tipStep() }
}
