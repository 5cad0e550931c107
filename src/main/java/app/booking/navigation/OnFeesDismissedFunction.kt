/*
 * Wraps FavouritesNavigator.onFeesDismissed as a no-argument FunctionReferenceImpl bound to a
 * HistoryCoordinatorImpl.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import app.history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class OnFeesDismissedFunction(coordinator: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(0, coordinator, FavouritesNavigator::class.java, "onFeesDismissed", "onFeesDismissed()V", 0),
    Function0<Any?> {
    override fun invoke(): Any? {
        (this.receiver as FavouritesNavigator).onFeesDismissed()
        return Unit
    }
}
