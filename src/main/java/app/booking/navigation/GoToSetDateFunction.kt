package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import app.history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference with no arguments to goToSetDate through the FavouritesNavigator interface. */
class GoToSetDateFunction(receiver: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(0, receiver, FavouritesNavigator::class.java, "goToSetDate", "goToSetDate()V", 0), Function0<Any?> {
    override fun invoke(): Any {
        (receiver as FavouritesNavigator).goToSetDate()
        return kotlin.Unit
    }
}
