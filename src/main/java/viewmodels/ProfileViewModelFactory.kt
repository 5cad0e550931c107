/*
 * Subclasses BaseNavigationViewModel without adding members, forwarding all three arguments in
 * order so the base receives a StartCardFunction.
 */
package viewmodels

import android.app.Application
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel
import app.booking.navigation.StartCardFunction
import navigation.GetNavigationParamsUseCase

class ProfileViewModelFactory(
    application: Application,
    getNavigationParamsUseCase: GetNavigationParamsUseCase,
    function2: StartCardFunction
) : BaseNavigationViewModel(application, getNavigationParamsUseCase, function2)
