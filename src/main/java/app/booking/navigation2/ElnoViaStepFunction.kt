/*
 * Binds the booking navigator's via-step update as a no-argument suspend callback.
 */
package app.booking.navigation2

import navigators.BookingNavigator

fun ElnoViaStepFunction(navigator: BookingNavigator): suspend () -> Unit = navigator::updateElnoViaStep
