/*
 * Binds a booking navigator's assigning-driver step as a no-argument callback.
 */
package app.booking.navigation2

import navigators.BookingNavigator

fun AssigningDriverFunction(navigator: BookingNavigator): () -> Unit = navigator::goToAssigningDriver
