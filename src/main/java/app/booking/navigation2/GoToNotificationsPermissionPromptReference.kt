/*
 * Suspend function value around the ElnoVia coordinator's notification-permission navigation, so
 * invoking it requires a coroutine or a suspend caller.
 */
package app.booking.navigation2

import io.ElnoViaCoordinatorImpl

/** Suspend-adapted callable reference to ElnoViaCoordinatorImpl.goToNotificationsPermissionPrompt(). */
class GoToNotificationsPermissionPromptReference(private val receiver: ElnoViaCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke(): Unit = receiver.goToNotificationsPermissionPrompt()
}
