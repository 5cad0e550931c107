/*
 * Binds the account navigator's goToSetDeliveryAddress as a parameterless callback. invoke casts
 * the receiver to AccountNavigator, makes the call and returns Unit.
 */
package app.booking.navigation

import app.navigator.AccountNavigator
import io.AccountNavigatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToSetDeliveryAddressReference(receiver: AccountNavigatorImpl) :
    FunctionReferenceImpl(0, receiver, AccountNavigator::class.java, "goToSetDeliveryAddress", "goToSetDeliveryAddress()V", 0), Function0<Any?> {
    override fun invoke(): Any {
        (receiver as AccountNavigator).goToSetDeliveryAddress()
        return kotlin.Unit
    }
}
