package app.booking.navigation2

import app.profile.screen.ProfileScreenNavigatorImpl

/** Callable reference to ProfileScreenNavigatorImpl.closeScreen(). */
class DismissProfileRef(private val receiver: ProfileScreenNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.closeScreen()
}
