/*
 * Hands the profile screen a no-argument callback that logs out through its navigator.
 */
package app.booking.navigation2

import app.profile.screen.ProfileScreenNavigatorImpl

/** The profile's log out (UserProfileViewModel's onLogoutAction): ProfileScreenNavigatorImpl.logOut(). */
class DismissProfileRef(private val receiver: ProfileScreenNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.logOut()
}
