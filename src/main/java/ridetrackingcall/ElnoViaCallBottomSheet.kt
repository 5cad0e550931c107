/*
 * Call sheet for a tracked ride. The view model fetches the driver's phone into LiveData, and the
 * composable shows a driver button once a number is present and a support button always. Dialling
 * itself is left to the callDriver and callSupport lambdas.
 */
package ridetrackingcall

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import on.DataResult
import rides.RidesRepository

/** The ride's call sheet: the followed ride's driver, and the support line; the number chosen goes to the dialler. */
class ElnoViaCallBottomSheetViewModel(
    application: Application,
    private val ridesRepository: RidesRepository,
    private val callDriver: (String) -> Unit,
    private val callSupport: () -> Unit,
) : BaseViewModel(application) {
    /** The driver's number, once the followed ride is loaded (none before a driver has it). */
    val driverPhone = MutableLiveData<String?>()

    /**
     * Must be called for the driver button to ever appear. A failed lookup, or a ride without a
     * phone, posts null and keeps the button hidden.
     */
    fun initCallSupport() {
        viewModelScope.launch(Dispatchers.IO) {
            driverPhone.postValue((ridesRepository.getTrackedRide() as? DataResult.Succeeded)?.value?.driverPhone)
        }
    }

    fun onCallDriver() {
        // Reads the current value, so nothing happens until the posted number has reached the main
        // thread.
        driverPhone.value?.let(callDriver)
    }

    fun onCallSupport() = callSupport()
}

@Composable
fun ElnoViaCallContent(managedViewModel: ElnoViaCallBottomSheetViewModel) {
    // Starts as null and recomposes on each change, so the driver button appears only after
    // initCallSupport's result arrives.
    val phone by managedViewModel.driverPhone.observeAsState()
    AppTheme {
        Column(Modifier.fillMaxWidth().padding(AppDimens.screenPadding)) {
            if (phone != null) {
                TextButton(onClick = managedViewModel::onCallDriver) { Text(stringResource(R.string.elnoVia_screen_call_driver_button)) }
            }
            TextButton(onClick = managedViewModel::onCallSupport) { Text(stringResource(R.string.elnoVia_call_sheet_support)) }
        }
    }
}
