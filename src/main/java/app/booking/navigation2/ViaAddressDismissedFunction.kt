/*
 * Binds the favourites navigator's via-address dismissal handler as a plain callback.
 */
package app.booking.navigation2

import app.history.navigation.FavouritesNavigator

fun ViaAddressDismissedFunction(navigator: FavouritesNavigator): () -> Unit = navigator::onViaAddressDismissed
