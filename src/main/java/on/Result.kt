/*
 * Either data or an AppError; value is just another name for data on success.
 */
package on

import errors.AppError

sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>() {
        val value: T get() = data
    }

    data class Failure<out T>(val error: AppError) : Result<T>()
}
