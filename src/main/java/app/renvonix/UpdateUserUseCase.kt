/*
 * Sends the profile's names and language to the user API and caches the response.
 */
package app.renvonix

import app.core.Profile
import errors.AppError
import outcome.Result
import user.ProfileUpdate
import java.util.Locale

/** Saves the profile's names and, when given, the communication language. */
class UpdateUserUseCase(private val userRepository: UserRepository) {
    suspend fun update(profile: Profile, locale: Locale?): Result = try {
        // Because the response is cached, later cached fetchProfile calls return it. A null locale
        // sends a null language tag.
        userRepository.store(
            userRepository.api.updateProfile(ProfileUpdate(profile.firstName, profile.lastName, locale?.toLanguageTag()))
        )
        Result.SignedOut
    } catch (e: Exception) {
        // Any exception becomes a Failure carrying its message.
        Result.Failure(AppError(e.message))
    }
}
