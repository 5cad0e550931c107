/*
 * Hands the application, params and start function to BaseNavigationViewModel as its
 * navigation-params source and navigation callback, adding no members.
 */
package bridator

import android.app.Application
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel
import app.booking.navigation.StartDtFunction
import bridator.BridaTorParams

class BridaTorViewModelFactory(
    application: Application,
    params: BridaTorParams,
    startDtFunction: StartDtFunction
) : BaseNavigationViewModel(
    application = application,
    getNavigationParamsUseCase = params,
    navigationCallback = startDtFunction
)
