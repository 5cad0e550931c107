/*
 * Loads the passenger's account through UserAccountApi and keeps the last successful result in
 * memory. The API implementation maps the user endpoint's profile into a UserAccount and turns any
 * thrown exception into a Result.Failure carrying its message.
 */
package cj

import on.Result

/** The signed-in passenger's account as the backend serves it. */
data class UserAccount(val profile: Profile)

data class Profile(val firstName: String, val lastName: String) {
    /**
     * Blank parts are dropped: ("Ana", " ") gives "Ana", and two blank parts give an empty string.
     */
    fun name(): String = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}

/** Fetches the passenger's account from the backend. */
interface UserAccountApi {
    suspend fun fetchAccount(): Result<UserAccount>
}

interface UserAccountRepository {
    suspend fun fetchProfile(fromCache: Boolean): Result<UserAccount>
}

/** Keeps the last fetched account; fromCache answers from it when there is one. */
class UserAccountRepositoryImpl(private val api: UserAccountApi) : UserAccountRepository {
    private var cached: UserAccount? = null

    override suspend fun fetchProfile(fromCache: Boolean): Result<UserAccount> {
        // The cache answers only when fromCache is true; otherwise, or before any success, the API
        // is called.
        cached?.let { if (fromCache) return Result.Success(it) }
        val result = api.fetchAccount()
        // A failure leaves the previous cached account in place and is returned unchanged.
        if (result is Result.Success) cached = result.data
        return result
    }
}

/** The account over the user endpoint (GET v1/users/me). */
class UserAccountApiImpl(private val api: user.UserApi) : UserAccountApi {
    override suspend fun fetchAccount(): Result<UserAccount> = try {
        val profile = api.getProfile()
        Result.Success(UserAccount(Profile(profile.firstName, profile.lastName)))
    } catch (e: Exception) {
        Result.Failure(errors.AppError(e.message))
    }
}
