/*
 * Failure is an Outcome<Nothing>, so covariance lets it fit any Outcome<T>.
 */
package result

import errors.AppError

/** A value fetched, or why it couldn't be. */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()
    data class Failure(val error: AppError) : Outcome<Nothing>()
}
