/*
 * Drives the notification permission prompt: it runs the rationale callback, then suspends on the
 * POST_NOTIFICATIONS request and, on denial, either shows the rationale again or opens system
 * settings.
 */
package app.notificationpermission

import android.Manifest
import permission.PermissionResult

internal suspend fun pushPermissionPromptCoroutine(viewModel: NotificationPermissionViewModel) {
    viewModel.onRequestPermissionRationale()
    when (val response = viewModel.permissions.request(Manifest.permission.POST_NOTIFICATIONS)) {
        is PermissionResult.Denied -> {
            if (response.shouldShowRationale) {
                viewModel.onRequestPermissionRationale()
            } else {
                viewModel.navigator.navigateToSettings()
            }
        }
        else -> viewModel.navigator.navigateToSettings()
    }
}
