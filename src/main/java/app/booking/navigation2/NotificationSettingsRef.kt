/*
 * Turns ElnoViaCoordinatorImpl.openNotificationSettings into a no-argument callback that forwards
 * every invocation unchanged.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Wrapper for openNotificationSettings. */
internal class NotificationSettingsRef(private val receiver: ElnoViaCoordinatorImpl) : () -> Unit {
  override fun invoke() {
    receiver.openNotificationSettings()
  }
}
