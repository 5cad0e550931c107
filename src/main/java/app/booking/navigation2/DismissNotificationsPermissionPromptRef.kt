/*
 * Makes the coordinator's prompt dismissal a plain no-argument callback for the permission screen.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Wrapper for dismissNotificationsPermissionPrompt. */
internal class DismissNotificationsPermissionPromptRef(private val receiver: ElnoViaCoordinatorImpl) : () -> Unit {
  override fun invoke() = receiver.dismissNotificationsPermissionPrompt()
}
