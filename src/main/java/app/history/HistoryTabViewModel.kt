/*
 * Passes its constructor arguments straight to BaseNavigationViewModel and adds no members of its
 * own.
 */
package app.history

import android.app.Application
import app.booking.navigation.BookingNavigator
import bridator.BridaTorParams
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel

class HistoryTabViewModel(
    application: Application,
    getCurrencyParams: BridaTorParams,
    startNavigationReference: BookingNavigator
) : BaseNavigationViewModel(application, getCurrencyParams, startNavigationReference) {

}
