/*
 * Adapts EditCardNavigatorImpl.dismissFlow into a no-argument callback, and
 * EditCardDismissCardsReference makes the identical call.
 */
package app.booking.navigation2

import payment.EditCardNavigatorImpl

/** Callable reference to EditCardNavigatorImpl.dismissFlow(). */
class EditCardDismissReference(private val receiver: EditCardNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.dismissFlow()
}
