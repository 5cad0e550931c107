/*
 * Passes the favourite straight to the repository's update and returns that Result as it is, with
 * no retry or mapping.
 */
package app.updatefavourite

import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.FavouriteRepository
import on.Result

/** Stores an edited favourite (its name and address) on the server. */
class UpdateFavouriteUseCase(private val repository: FavouriteRepository) {
    suspend operator fun invoke(favourite: DomainFavourite): Result<Unit> = repository.update(favourite)
}
