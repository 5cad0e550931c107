/*
 * Suspends while the favourites navigator handles going back from cancellation reasons.
 */
package app.booking.navigation2

import app.history.navigation.FavouritesNavigator

class BackFromCancellationReasonsFunction(private val receiver: FavouritesNavigator) {
    suspend operator fun invoke() = receiver.onBackFromCancellationReasons()
}
