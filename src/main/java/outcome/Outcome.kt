/*
 * A value, or a failure whose error may be null; Failure fits any Outcome type.
 */
package outcome

import errors.AppError

/** A call's value, or why there is none. */
sealed class Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>()
    data class Failure(val error: AppError?) : Outcome<Nothing>()
}
