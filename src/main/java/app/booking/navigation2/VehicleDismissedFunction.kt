package app.booking.navigation2

import app.history.navigation.FavouritesNavigator

/**
 * Captures the favourites navigator, which receives every vehicle dismissal.
 */
fun VehicleDismissedFunction(navigator: FavouritesNavigator): () -> Unit = navigator::onVehicleDismissed

/** The type of the vehicle list's dismissal callback, as its models take it. */
typealias VehicleDismissedFunction = () -> Unit
