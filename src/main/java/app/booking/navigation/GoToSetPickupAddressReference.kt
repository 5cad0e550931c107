/*
 * Binds goToSetPickupAddress of a FavouritesNavigator. GoToSetPickupAddressRelayReference targets
 * the same method name, but on AccountNavigator instead.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToSetPickupAddressReference(receiver: FavouritesNavigator) :
    FunctionReferenceImpl(0, receiver, FavouritesNavigator::class.java, "goToSetPickupAddress", "goToSetPickupAddress()V", 0), Function0<Any?> {
    override fun invoke(): Any {
        (receiver as FavouritesNavigator).goToSetPickupAddress()
        return kotlin.Unit
    }
}
