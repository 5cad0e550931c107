/*
 * Models an operation's outcome. DataResult carries a value or an error; CompletableResult carries
 * only success or an error. In both, the error may be null.
 */
package app.result

import errors.AppError

/** A value, or the error that kept it. */
sealed class DataResult<out T> {
    data class Success<out T>(val value: T) : DataResult<T>()
    data class Failure(val error: AppError?) : DataResult<Nothing>()
}

/** Done, or the error that stopped it. */
sealed class CompletableResult {
    object Success : CompletableResult()
    data class Failure(val error: AppError?) : CompletableResult()
}
