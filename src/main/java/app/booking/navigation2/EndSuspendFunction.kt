/*
 * Suspending no-argument callable for the booking navigator's end step.
 */
package app.booking.navigation2

import navigators.BookingNavigator

class EndSuspendFunction(private val receiver: BookingNavigator) {
    suspend operator fun invoke() = receiver.end()
}
