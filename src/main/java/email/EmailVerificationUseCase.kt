/*
 * Reports whether the user's email is verified, turning any thrown Exception into a Failure that
 * carries its message.
 */
package email

import errors.AppError
import on.Result
import user.UserApi

/** Whether the signed-in user's email address is confirmed. */
interface EmailVerificationUseCase {
    suspend fun getEmailVerificationStatus(): Result<Boolean>
}

class EmailVerificationUseCaseImpl(private val api: UserApi) : EmailVerificationUseCase {
    override suspend fun getEmailVerificationStatus(): Result<Boolean> = try {
        // Example: verified false gives Success(false), not a Failure.
        Result.Success(api.getEmailVerification().verified)
    } catch (e: Exception) {
        Result.Failure(AppError(e.message))
    }
}
