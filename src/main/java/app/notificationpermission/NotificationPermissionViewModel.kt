/*
 * Abstract base view model for the notification permission dialog, holding the navigator,
 * permission helper, tracker and two callbacks that subclasses and the prompt coroutine read.
 */
package app.notificationpermission

import android.app.Application
import tracking.EventTracker
import app.navigation.Navigator
import com.belronex.passengerapp.presentation.base.BaseViewModel
import permission.Permissions

/**
 * Base view model for the notification permission dialog.
 */
abstract class NotificationPermissionViewModel(
    application: Application,
    internal val navigator: Navigator,
    internal val permissions: Permissions,
    internal val tracker: EventTracker,
    internal val onRequestPermissionRationale: () -> Unit,
    internal val onPermissionGranted: () -> Unit
) : BaseViewModel(application) {

    /**
     * Dismissing the dialog runs the rationale callback; it does not navigate away.
     */
    override fun requestDismiss() {
        onRequestPermissionRationale.invoke()
    }

}
