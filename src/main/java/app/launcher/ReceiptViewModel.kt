/*
 * Each onResume launches a coroutine in viewModelScope that records a launch, reads the navigation
 * params and hands them to startFlow. A failed read falls back to Action.Retry.
 */
package app.launcher

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.model.Action
import app.model.DomainNavigationParams
import bridator.BridaTorParams
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.launch
import on.Result

/**
 * The launcher's view model: on each resume it starts the app's flow, with the action the launcher
 * was handed (Retry, meaning "start from the beginning", when none was).
 */
class ReceiptViewModel(
    application: Application,
    private val navigationParams: BridaTorParams,
    private val startFlow: suspend (DomainNavigationParams) -> Boolean,
    private val analyticsTracker: AnalyticsTracker
) : BaseViewModel(application) {

    /**
     * Every resume starts the flow again and records another launch, and the Boolean from
     * startFlow is not read.
     */
    fun onResume() {
        viewModelScope.launch {
            analyticsTracker.trackLaunch()
            val params = navigationParams.execute()
            startFlow(if (params is Result.Success) params.value else Action.Retry)
        }
    }
}
