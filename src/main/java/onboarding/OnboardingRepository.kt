/*
 * One suspending save whose failure comes back as a Result, not as an exception.
 */
package onboarding

import on.Result

/** Saves what the passenger enters during onboarding to the account. */
interface OnboardingRepository {
    suspend fun saveEmail(email: String): Result<Unit>
}
