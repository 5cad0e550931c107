package app.booking.navigation2

import payment.EditCardNavigatorImpl

/** Callable reference to EditCardNavigatorImpl.onEditCardDismiss(). */
class EditCardDismissReference(private val receiver: EditCardNavigatorImpl) : () -> Unit {
    /**
     * Calls the same method as EditCardDismissCardsReference.
     */
    override fun invoke(): Unit = receiver.onEditCardDismiss()
}
