/*
 * These aliases point the activities' view model names at the app.favourites classes.
 */
package flowmodels

/** The favourites flows' view models as their activities name them. */
typealias FavouritesViewModel = app.favourites.FavouritesViewModel
typealias AddFavouriteFlowViewModel = app.favourites.AddFavouriteFlowViewModel
