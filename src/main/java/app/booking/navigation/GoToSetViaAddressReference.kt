/*
 * One-argument callback over a FavouritesNavigator that forwards its string argument to
 * goToSetViaAddress and returns Unit. A null or non-string argument throws at the cast.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToSetViaAddressReference(receiver: FavouritesNavigator) :
    FunctionReferenceImpl(1, receiver, FavouritesNavigator::class.java, "goToSetViaAddress", "goToSetViaAddress(Ljava/lang/String;)V", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (receiver as FavouritesNavigator).goToSetViaAddress(p1 as String)
        return kotlin.Unit
    }
}
