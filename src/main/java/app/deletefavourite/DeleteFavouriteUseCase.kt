/*
 * Wraps FavouriteRepository.delete so callers remove a favourite through one use case and get its
 * Result unchanged.
 */
package app.deletefavourite

import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.FavouriteRepository
import on.Result

/** Removes a favourite on the server. */
class DeleteFavouriteUseCase(private val repository: FavouriteRepository) {
    suspend fun delete(favourite: DomainFavourite): Result<Unit> = repository.delete(favourite)
}
