/*
 * Binds the confirmation navigator's custom cancellation reason step as a module-internal callback
 * whose string argument may be null.
 */
package app.booking.navigation2

import navigators.BookingConfirmationNavigator

internal fun CustomCancellationReasonFunction(navigator: BookingConfirmationNavigator): (String?) -> Unit =
    navigator::goToPrebookingConfirmationCustomCancellationReason
