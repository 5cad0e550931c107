/*
 * Wraps FavouritesNavigator's suspending goToHistoryConfirmationCancellationReasons as a
 * one-argument function object. Its argument is the continuation.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

/** Suspending reference to goToHistoryConfirmationCancellationReasons: its only argument is the continuation. */
class GoToHistoryConfirmationCancellationReasonsFunction(receiver: FavouritesNavigator) :
    FunctionReferenceImpl(1, receiver, FavouritesNavigator::class.java, "goToHistoryConfirmationCancellationReasons",
        "goToHistoryConfirmationCancellationReasons(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), Function1<Any?, Any?> {
    /**
     * p1 must be a Continuation, or the cast throws. The navigator's result is returned unchanged.
     */
    override fun invoke(p1: Any?): Any? =
        (receiver as FavouritesNavigator).goToHistoryConfirmationCancellationReasons(p1 as Continuation<Any?>)
}
