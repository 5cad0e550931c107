/*
 * Subclasses BaseNavigationViewModel without adding members, forwarding all three arguments in
 * order so the base receives a StartScreenFunction.
 */
package viewmodels

import android.app.Application
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel
import destinations.StartScreenFunction
import navigation.GetNavigationParamsUseCase

class SimpleViewModelFactory(
    application: Application,
    getNavigationParamsUseCase: GetNavigationParamsUseCase,
    function2: StartScreenFunction
) : BaseNavigationViewModel(application, getNavigationParamsUseCase, function2)
