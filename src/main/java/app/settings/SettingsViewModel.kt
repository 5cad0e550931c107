package app.settings

import android.app.Application
import app.booking.navigation.BookingNavigator
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel
import navigation.GetNavigationParamsUseCase

/** The settings flow's activity model: adds only the start call to BaseNavigationViewModel. */
class SettingsViewModel(application: Application, params: GetNavigationParamsUseCase, navigator: BookingNavigator) :
    BaseNavigationViewModel(application, params, navigator) {
    /** Starts the flow: the navigator gets the params the activity was opened with (null: none). */
    fun onCreated() = dispatchNavigation()
}
