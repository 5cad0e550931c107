/*
 * Does the same forwarding as EditCardDismissReference, so each invoke calls the navigator's
 * dismissFlow.
 */
package app.booking.navigation2

import payment.EditCardNavigatorImpl

/** Callable reference to EditCardNavigatorImpl.dismissFlow(). */
class EditCardDismissCardsReference(private val receiver: EditCardNavigatorImpl) : () -> Unit {
    override fun invoke(): Unit = receiver.dismissFlow()
}
