/*
 * Adapts SettingsActivityView.dismiss to a no-argument callback returning Unit, one call per
 * invoke.
 */
package app.booking.navigation2

import navigation.SettingsActivityView

/** Wrapper for dismiss. */
internal class DismissRef(private val receiver: SettingsActivityView) : () -> Unit {
  override fun invoke() {
    receiver.dismiss()
  }
}
