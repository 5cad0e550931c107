/*
 * Exposes the profile screen navigator's return-to-profile method as a no-argument callback that
 * keeps the navigator.
 */
package app.booking.navigation2

import app.profile.screen.ProfileScreenNavigatorImpl

/** Callable reference to ProfileScreenNavigatorImpl.goBackToUserProfile(). */
class GoBackToUserProfileReference(private val receiver: ProfileScreenNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.goBackToUserProfile()
}
