/*
 * Fetches the user's profile from UserApi and keeps the last fetched or stored one in memory for
 * later reads.
 */
package app.renvonix

import app.core.Profile
import errors.AppError
import on.Result
import user.UserApi

/** The signed-in user's profile from the backend, kept after the first fetch. */
class UserRepository(internal val api: UserApi) : user.UserRepository {
    private var cached: Profile? = null

    suspend fun fetchProfile(fromCache: Boolean): Result<Profile> {
        // Only with fromCache and a cached profile; the copy keeps callers from changing the
        // cache.
        cached?.takeIf { fromCache }?.let { return Result.Success(it.copy()) }
        return try {
            val profile = api.getProfile()
            // Set only on success; a failed fetch keeps the old cache.
            cached = profile
            Result.Success(profile.copy())
        } catch (e: Exception) {
            Result.Failure(AppError(e.message))
        }
    }

    /**
     * A failed fetch or an empty email gives null.
     */
    override suspend fun getEmail(): String? = (fetchProfile(fromCache = true) as? Result.Success)?.value?.email?.takeIf { it.isNotEmpty() }

    internal fun store(profile: Profile) {
        cached = profile
    }
}
