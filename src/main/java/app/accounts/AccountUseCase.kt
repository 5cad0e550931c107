/*
 * Fetches the profile, keeps it in a plain holder and reports the outcome as a Result.
 */
package app.accounts

import app.core.Profile
import errors.AppError
import on.Result
import user.UserApi

/** The signed-in user's account, kept for the session once loaded. */
class CurrentAccountRepository {
    var profile: Profile? = null
}

/** Loads the signed-in user's account from the backend into [currentAccountRepository]. */
class AccountUseCase(private val userApi: UserApi, private val currentAccountRepository: CurrentAccountRepository) {
    suspend fun loadAccount(): Result<Profile> = try {
        // Only a successful fetch replaces the stored profile; an exception leaves the earlier one
        // in place and becomes a failure carrying its message.
        userApi.getProfile().also { currentAccountRepository.profile = it }.let { Result.Success(it) }
    } catch (e: Exception) {
        Result.Failure(AppError(e.message))
    }
}
