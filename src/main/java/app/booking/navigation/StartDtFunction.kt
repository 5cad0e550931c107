/*
 * Wraps a BookingNavigator in a class; invoke passes its Action, null included, straight through.
 */
package app.booking.navigation

import app.model.Action

/** Binds the tips navigator's start to the navigation callback of the tips screen. */
class StartDtFunction(private val navigator: BookingNavigator) : BookingNavigator {
    override suspend fun invoke(p1: Action?) = navigator(p1)
}
