package tk

import on.Result

/** Keeps the passenger's last ride rating (used by the rating sheet). */
interface AddressRepository {
    /** Stores [rating]; the value says whether it was saved. */
    suspend fun storeRating(rating: Int): Result<Boolean>
}
