/*
 * Supplies the driver notes for a booking. The implementation calls the notes function on every
 * fetch and always wraps the value, null included, in Success.
 */
package app.user

import app.offerscreen.RequestResult

/** The passenger's settings for the booking: the notes for the driver. */
interface UserRepository {
    suspend fun fetchNotes(): RequestResult
}

/** The notes that the notes step keeps for the booking ([notes]). */
class UserRepositoryImpl(private val notes: () -> String?) : UserRepository {
    override suspend fun fetchNotes(): RequestResult = RequestResult.Success(notes())
}
