/*
 * Adapts the single-string goToSetVehicle of a FavouritesNavigator to a Function1. The argument is
 * cast to String, so null or another type throws; otherwise Unit is returned.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToSetVehicleReference(receiver: FavouritesNavigator) :
    FunctionReferenceImpl(1, receiver, FavouritesNavigator::class.java, "goToSetVehicle", "goToSetVehicle(Ljava/lang/String;)V", 0), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (receiver as FavouritesNavigator).goToSetVehicle(p1 as String)
        return kotlin.Unit
    }
}
