/*
 * Wraps FavouritesNavigator.goToSetDate as a no-argument function object with a fixed receiver.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference with no arguments to goToSetDate through the FavouritesNavigator interface. */
class GoToSetDateFunction(receiver: FavouritesNavigator) :
    FunctionReferenceImpl(0, receiver, FavouritesNavigator::class.java, "goToSetDate", "goToSetDate()V", 0), Function0<Any?> {
    /**
     * Returns Unit so the call fits Function0<Any?>.
     */
    override fun invoke(): Any {
        (receiver as FavouritesNavigator).goToSetDate()
        return kotlin.Unit
    }
}
