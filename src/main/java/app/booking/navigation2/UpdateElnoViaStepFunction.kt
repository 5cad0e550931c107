/*
 * Suspends while the booking navigator runs its updateElnoViaStep call.
 */
package app.booking.navigation2

import navigators.BookingNavigator

class UpdateElnoViaStepFunction(private val receiver: BookingNavigator) {
    suspend operator fun invoke() = receiver.updateElnoViaStep()
}
