package app.ui.toolbar

import android.app.Application
import app.booking.navigation.BookingNavigator
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel
import navigation.GetNavigationParamsUseCase as TipOptionsParams

/**
 * This class adds no members, so all behaviour comes from BaseNavigationViewModel.
 */
class ToolbarViewModel(app: Application, params: TipOptionsParams, navigator: BookingNavigator) :
    BaseNavigationViewModel(app, params, navigator) {
    /** Starts the onboarding flow: the navigator is sent to the first step. */
    fun start() = dispatchNavigation()
}
