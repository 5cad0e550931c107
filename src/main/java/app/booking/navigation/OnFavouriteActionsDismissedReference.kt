/*
 * Takes a HistoryCoordinatorImpl but calls onFavouriteActionsDismissed through
 * FavouritesNavigator. The coordinator must implement that interface, or invoke throws
 * ClassCastException; on success it returns Unit.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import app.history.navigation.HistoryCoordinatorImpl
import kotlin.jvm.internal.FunctionReferenceImpl

class OnFavouriteActionsDismissedReference(receiver: HistoryCoordinatorImpl) :
    FunctionReferenceImpl(0, receiver, FavouritesNavigator::class.java, "onFavouriteActionsDismissed", "onFavouriteActionsDismissed()V", 0), Function0<Any> {
    override fun invoke(): Any {
        (receiver as FavouritesNavigator).onFavouriteActionsDismissed()
        return kotlin.Unit
    }
}
