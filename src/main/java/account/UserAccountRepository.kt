/*
 * Loads the user's profile through the user repository, wraps its data in a UserProfile and passes
 * failures on unchanged.
 */
package account

import app.renvonix.UserRepository
import on.Result
import user.UserProfile

/** The signed-in user's account for the profile screen. */
interface UserAccountRepository {
    suspend fun getUserAccount(forced: Boolean): Result<UserProfile>
}

class UserAccountRepositoryImpl(private val userRepository: UserRepository) : UserAccountRepository {
    /**
     * forced true asks for fromCache false, so a refresh skips any cached profile.
     */
    override suspend fun getUserAccount(forced: Boolean): Result<UserProfile> =
        when (val result = userRepository.fetchProfile(fromCache = !forced)) {
            is Result.Success -> Result.Success(UserProfile(result.data))
            is Result.Failure -> Result.Failure(result.error)
        }
}
