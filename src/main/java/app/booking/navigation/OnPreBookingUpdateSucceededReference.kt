/*
 * Adapts the suspend onPreBookingUpdateSucceeded of a FavouritesNavigator to a one-argument
 * function. The continuation goes in, and the navigator's result, either a value or the suspension
 * marker, comes back as is.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class OnPreBookingUpdateSucceededReference(receiver: FavouritesNavigator) :
    FunctionReferenceImpl(1, receiver, FavouritesNavigator::class.java, "onPreBookingUpdateSucceeded", "onPreBookingUpdateSucceeded(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return (receiver as FavouritesNavigator).onPreBookingUpdateSucceeded(p1 as Continuation<Any?>)
    }
}
