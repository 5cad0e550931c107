/*
 * Five single-call navigator interfaces. AccountNavigator and CreditCardNavigator declare the same
 * handleEvent signature, so a class implementing both satisfies them with one method.
 */
package navigator

import android.os.Bundle
import app.model.Action
import outcome.Result
import uievent.UiEvent

/** Hands a delivery action (null: the delivery start) to the delivery flow. */
interface AccountNavigator {
    suspend fun handleEvent(action: Action?)
}

/** Opens links outside the app. */
interface BookingNavigator {
    fun openExternal(url: String)
}

/** Hands an action (null: a refresh) to the card and booking flow. */
interface CreditCardNavigator {
    suspend fun handleEvent(action: Action?)
}

/** Navigates to a route of the app's graph. */
interface Delegate {
    /**
     * args may be null when a route needs no arguments.
     */
    fun navigate(route: String, args: Bundle?)
}

/** Maps a screen event to the home screen's result. */
interface HomeNavigator {
    fun mapEvent(event: UiEvent): Result
}
