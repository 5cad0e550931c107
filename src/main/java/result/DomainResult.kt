/*
 * Success holds data and Failure an AppError; Failure fits any DomainResult<T>.
 */
package result

import errors.AppError

sealed class DomainResult<out T> {
    data class Success<out T>(val data: T) : DomainResult<T>()
    data class Failure(val error: AppError) : DomainResult<Nothing>()
}
