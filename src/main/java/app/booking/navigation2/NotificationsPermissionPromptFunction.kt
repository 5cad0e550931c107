/*
 * Suspends until the booking navigator's notification permission prompt call returns, discarding
 * its result.
 */
package app.booking.navigation2

import navigators.BookingNavigator

class NotificationsPermissionPromptFunction(private val receiver: BookingNavigator) {
    suspend operator fun invoke() {
        receiver.goToNotificationsPermissionPrompt()
    }
}
