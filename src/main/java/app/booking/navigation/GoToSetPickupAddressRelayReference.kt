/*
 * Calls goToSetPickupAddress on an AccountNavigatorImpl through the AccountNavigator interface. It
 * has the same shape as GoToSetPickupAddressReference, with a different receiver and owner.
 */
package app.booking.navigation

import app.navigator.AccountNavigator
import io.AccountNavigatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToSetPickupAddressRelayReference(receiver: AccountNavigatorImpl) :
    FunctionReferenceImpl(0, receiver, AccountNavigator::class.java, "goToSetPickupAddress", "goToSetPickupAddress()V", 0), Function0<Any?> {
    override fun invoke(): Any {
        (receiver as AccountNavigator).goToSetPickupAddress()
        return kotlin.Unit
    }
}
