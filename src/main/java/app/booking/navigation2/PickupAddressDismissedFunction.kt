/*
 * Binds the confirmation navigator's pickup-address dismissal handler as a plain callback.
 */
package app.booking.navigation2

import navigators.BookingConfirmationNavigator

fun PickupAddressDismissedFunction(navigator: BookingConfirmationNavigator): () -> Unit =
    navigator::onPickupAddressDismissed
