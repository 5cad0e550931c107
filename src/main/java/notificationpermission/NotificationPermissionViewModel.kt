/*
 * Adds the Allow action to the shared permission prompt model. The platform request runs as a
 * coroutine in the model's scope, so it is cancelled only when the model is cleared, not when the
 * prompt closes.
 */
package notificationpermission

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.navigation.Navigator
import app.notificationpermission.pushPermissionPromptCoroutine
import kotlinx.coroutines.launch
import permission.Permissions
import tracking.EventTracker

/** The notification permission prompt's model: Allow asks the platform for the permission (the prompt's coroutine). */
class NotificationPermissionViewModel(
    application: Application,
    navigator: Navigator,
    permissions: Permissions,
    tracker: EventTracker,
    dismissPrompt: () -> Unit,
    openNotificationSettings: () -> Unit,
) : app.notificationpermission.NotificationPermissionViewModel(application, navigator, permissions, tracker, dismissPrompt,
    openNotificationSettings) {

    /**
     * Each tap launches a new request; repeated taps are not merged.
     */
    fun onAllowClicked() {
        viewModelScope.launch { pushPermissionPromptCoroutine(this@NotificationPermissionViewModel) }
    }
}
