/*
 * Opens a navigation destination through the delegate, putting the optional Action in a Bundle
 * under EXTRA_NAVIGATION_PARAMS. A FlowUnavailableException is logged and not rethrown. The
 * extension function picks RESUME or START from one flag.
 */
package app.navigation.flow

import android.os.Bundle
import app.common.Logger
import app.errors.FlowUnavailableException
import app.flows.FlowDestinations
import app.logging.AppLog
import app.model.Action
import app.navigation.Delegate
import app.navigation.DelegateSource
import app.navigation.Destination

class FlowNavigator(navigator: DelegateSource) {

    val navigator: Delegate

    init {
        this.navigator = navigator
    }

    fun launchFlow(destination: Destination, params: Action?) {
        try {
            navigator.navigate(destination, Bundle().apply {
                // A null params leaves the Bundle empty and still navigates.
                params?.let { putParcelable("EXTRA_NAVIGATION_PARAMS", it) }
            })
        } catch (e: FlowUnavailableException) {
            // Callers get no signal that the flow did not open.
            AppLog.instance.error(Logger.tag(this), "Flow unavailable", e)
        }
    }
}

fun FlowNavigator.launchFlowWithDefaults(
    resumeIfPossible: Boolean = false,
    parameters: Action? = null,
) = when {
    // true picks RESUME and false picks START, with parameters passed through unchanged.
    resumeIfPossible -> launchFlow(FlowDestinations.RESUME, parameters)
    !resumeIfPossible -> launchFlow(FlowDestinations.START, parameters)
    else -> {}
}
