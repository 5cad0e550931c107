/*
 * Four outcomes without a value. Callers test with is, and a when over this unsealed class needs
 * an else branch.
 */
package outcome

import errors.AppError

/**
 * Outcome of a call that brings back no value: SignedOut is the success case, the others are
 * failures. Callers test for the cases they handle, so the class is not sealed.
 */
abstract class Result {
    object SignedOut : Result()

    class Error(val error: AppError?) : Result()

    class Failure(val error: AppError?) : Result()

    object Other : Result()
}
