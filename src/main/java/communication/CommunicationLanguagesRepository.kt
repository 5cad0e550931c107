/*
 * Fetches language tags from UserApi and turns each into a Locale with forLanguageTag. Any
 * exception becomes a Failure carrying the exception's message.
 */
package communication

import errors.AppError
import on.Result
import user.UserApi
import java.util.Locale

/** The languages the backend can communicate in. */
interface CommunicationLanguagesRepository {
    suspend fun getCommunicationLanguages(): Result<List<Locale>>
}

class CommunicationLanguagesRepositoryImpl(private val api: UserApi) : CommunicationLanguagesRepository {
    override suspend fun getCommunicationLanguages(): Result<List<Locale>> = try {
        // forLanguageTag does not throw on an ill-formed tag; it keeps whatever part it could
        // parse.
        Result.Success(api.getCommunicationLanguages().map { Locale.forLanguageTag(it) })
    } catch (e: Exception) {
        Result.Failure(AppError(e.message))
    }
}
