package app.booking.navigation

import app.model.Action
import navigation.AddFavouriteView

/**
 * Binds the add-favourite navigator's start (AddFavouriteView.onEvent) to the flow's navigation
 * callback.
 */
class StartRideFunction(private val receiver: AddFavouriteView) : BookingNavigator {
    override suspend fun invoke(p1: Action?) = receiver.onEvent(p1)
}
