/*
 * Contract for reading and changing the passenger's favourites; saving answers with a SaveResult,
 * the other calls with an on.Result.
 */
package favourites

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.core.domain.model.favourites.DomainFavourite
import on.Result
import saving.SaveResult

/** The passenger's saved favourite places on the server. */
interface FavouriteRepository {
    suspend fun getFavourites(): Result<List<DomainFavourite>>

    suspend fun save(address: DomainAddress, type: DomainFavouriteType, name: String): SaveResult

    /**
     * Deletion takes the whole favourite, not only its id, because the body sends its type, name
     * and address.
     */
    suspend fun delete(favourite: DomainFavourite): Result<Unit>

    /** Stores [favourite]'s name and address under its id. */
    suspend fun update(favourite: DomainFavourite): Result<Unit>
}
