/*
 * Subclasses BaseNavigationViewModel without adding members, forwarding all three arguments in
 * order so the base receives a StartContactFunction.
 */
package viewmodels

import android.app.Application
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel
import destinations.StartContactFunction
import navigation.GetNavigationParamsUseCase

class ContactViewModelFactory(
    application: Application,
    getNavigationParamsUseCase: GetNavigationParamsUseCase,
    function2: StartContactFunction
) : BaseNavigationViewModel(application, getNavigationParamsUseCase, function2)
