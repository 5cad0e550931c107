/*
 * Zero-argument callback that calls goToSetFlightInfo on the wrapped FavouritesNavigator and
 * returns Unit, so code holding only a function can trigger this navigation.
 */
package app.booking.navigation

import app.history.navigation.FavouritesNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToSetFlightInfoReference(receiver: FavouritesNavigator):
    FunctionReferenceImpl(0, receiver, FavouritesNavigator::class.java, "goToSetFlightInfo", "goToSetFlightInfo()V", 0), Function0<Any?> {
    override fun invoke(): Any {
        (receiver as FavouritesNavigator).goToSetFlightInfo()
        return kotlin.Unit
    }
}
