package app.favouritesdomain

import favourites.FavouriteRepository

/** The passenger's favourites, over their repository. */
class FavouritesUseCase(private val repository: FavouriteRepository)
