package app.history.navigation

import kotlin.coroutines.Continuation

/** Told when a prebooking update has gone through (the suspend call in its compiled form). */
interface FavouritesNavigator {
    fun onPreBookingUpdateSucceeded(continuation: Continuation<Any?>): Any?
}
