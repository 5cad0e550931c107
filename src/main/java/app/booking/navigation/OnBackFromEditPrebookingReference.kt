/*
 * Lets a caller run the suspend onBackFromEditPrebooking of a FavouritesNavigator as a
 * one-argument function. The continuation goes in and the navigator's result is returned as is.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference used as a navigation callback.
class OnBackFromEditPrebookingReference(receiver: FavouritesNavigator) :
    FunctionReferenceImpl(1, receiver, FavouritesNavigator::class.java, "onBackFromEditPrebooking", "onBackFromEditPrebooking(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // A non-continuation argument throws ClassCastException here, before the navigator is
        // called.
        val continuation = p1 as Continuation<Any?>
        return (receiver as FavouritesNavigator).onBackFromEditPrebooking(continuation)
    }
}
