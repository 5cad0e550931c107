/*
 * Either a value or an AppError; Failed has no type argument, so it fits any DataResult.
 */
package on

import errors.AppError

sealed class DataResult<out T> {
    data class Succeeded<out T>(val value: T) : DataResult<T>()
    data class Failed(val error: AppError) : DataResult<Nothing>()
}
