/*
 * Holds a FavouritesNavigator as its receiver and turns its goToSetDestinationAddress into a
 * no-argument function returning Unit. Here the receiver type and the owner interface are the
 * same.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToSetDestinationAddressReference(receiver: FavouritesNavigator) :
    FunctionReferenceImpl(0, receiver, FavouritesNavigator::class.java, "goToSetDestinationAddress", "goToSetDestinationAddress()V", 0), Function0<Any?> {
    override fun invoke(): Any {
        (receiver as FavouritesNavigator).goToSetDestinationAddress()
        return kotlin.Unit
    }
}
