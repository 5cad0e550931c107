package app.booking.navigation2

import navigators.BookingNavigator

/**
 * Same target as ElnoViaStepFunction, exposed under another name.
 */
fun ElnoViaStepAltFunction(navigator: BookingNavigator): suspend () -> Unit = navigator::updateElnoViaStep
