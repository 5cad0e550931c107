package app.history

import android.app.Application
import app.booking.navigation.StartNavigationReference
import app.tips.BridaTorParams
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel

/**
 * Adds nothing beyond its base; exists to give the history tabs their own view model type.
 */
class HistoryTabViewModel(
    application: Application,
    getCurrencyParams: BridaTorParams,
    startNavigationReference: StartNavigationReference
) : BaseNavigationViewModel(application, getCurrencyParams, startNavigationReference) {

}
