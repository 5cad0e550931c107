/*
 * Adapts the manage-favourites view as a BookingNavigator.
 */
package app.modules

import app.booking.navigation.BookingNavigator
import app.model.Action
import navigation.ManageFavouritesView

/** The manage-favourites flow's navigation callback: the flow's navigator handles the action. */
class StartManageFavouritesFunction(private val navigator: ManageFavouritesView) : BookingNavigator {
    /**
     * Suspends on onEvent directly, with no runBlocking, and passes the action on as given, even
     * when it is null.
     */
    override suspend fun invoke(p1: Action?) = navigator.onEvent(p1)
}
