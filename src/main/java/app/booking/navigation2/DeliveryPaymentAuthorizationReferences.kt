/*
 * Turns the delivery navigator's confirm and leave methods into suspending no-argument callbacks
 * for the payment authorisation screen. Each class holds one AccountNavigatorImpl and makes one
 * call on it. All of them suspend, so they must run inside a coroutine. The three back variants
 * differ only in which screen event they are given to.
 */
package app.booking.navigation2

import io.AccountNavigatorImpl

// The delivery order's payment authorisation: its callbacks on the delivery's navigator.

/** The payment authorised: the order is placed (AccountNavigatorImpl.onDeliveryConfirmed). */
class DeliveryGoToPaymentAuthorizationConfirmedReference(private val receiver: AccountNavigatorImpl) : suspend () -> Unit {
    /**
     * Returns as soon as onDeliveryConfirmed returns and adds no work of its own.
     */
    override suspend fun invoke(): Unit = receiver.onDeliveryConfirmed()
}

/** Back from the authorisation: the order page again (AccountNavigatorImpl.onDeliveryAuthorizationLeft). */
class DeliveryBackFromPaymentAuthorizationPressedReference(private val receiver: AccountNavigatorImpl) : suspend () -> Unit {
    override suspend fun invoke(): Unit = receiver.onDeliveryAuthorizationLeft()
}

/** Calls the same method as DeliveryBackFromPaymentAuthorizationPressedReference. */
class DeliveryBackFromPaymentAuthorizationPressedAltReference(private val receiver: AccountNavigatorImpl) : suspend () -> Unit {
    /**
     * Same target as the plain back reference, so a change to leaving behaviour belongs in
     * onDeliveryAuthorizationLeft.
     */
    override suspend fun invoke(): Unit = receiver.onDeliveryAuthorizationLeft()
}

/** Back after a declined card: the order page again, to pay with another. */
class DeliveryBackFromPaymentAuthorizationOnPreAuthErrorReference(private val receiver: AccountNavigatorImpl) : suspend () -> Unit {
    /**
     * A declined card and a plain back take the same path, so the order page gets no extra sign of
     * the error from here.
     */
    override suspend fun invoke(): Unit = receiver.onDeliveryAuthorizationLeft()
}
