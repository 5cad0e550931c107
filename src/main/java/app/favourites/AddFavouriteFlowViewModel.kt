package app.favourites

import android.app.Application
import app.booking.navigation.BookingNavigator
import bridator.BridaTorParams

/** The add-favourite flow: a favourites flow started by the add-favourite navigator. */
class AddFavouriteFlowViewModel(
    application: Application,
    bridaTorParams: BridaTorParams,
    startRideFunction: BookingNavigator
) : FavouritesViewModel(application, bridaTorParams, startRideFunction)
