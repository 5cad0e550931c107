/*
 * Turns ProfileScreenNavigatorImpl.goBackToUserProfile into a no-argument callback that forwards
 * every invocation unchanged.
 */
package app.booking.navigation2

import app.profile.screen.ProfileScreenNavigatorImpl

/** Wrapper for goBackToUserProfile. */
internal class GoBackToUserProfileRef2(private val receiver: ProfileScreenNavigatorImpl) : () -> Unit {
  override fun invoke() {
    receiver.goBackToUserProfile()
  }
}
