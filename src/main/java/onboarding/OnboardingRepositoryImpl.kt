/*
 * Sends the e-mail as a profile update, stores the returned profile, and turns any exception into
 * a failure.
 */
package onboarding

import app.renvonix.UserRepository
import errors.AppError
import on.Result
import user.ProfileUpdate

/** Saves the onboarding e-mail to the account (PATCH v1/users/me) and keeps the answered profile. */
class OnboardingRepositoryImpl(private val userRepository: UserRepository) : OnboardingRepository {
    override suspend fun saveEmail(email: String): Result<Unit> = try {
        userRepository.store(userRepository.api.updateProfile(ProfileUpdate(email = email)))
        Result.Success(Unit)
    } catch (e: Exception) {
        // The failure keeps only the exception's message, which may be null.
        Result.Failure(AppError(e.message))
    }
}
