package outcome

import errors.AppError

/** Outcome of an action without a value; SignedOut is the success case. */
sealed class Result {
    object SignedOut : Result()
    data class Error(val error: AppError) : Result()
}
