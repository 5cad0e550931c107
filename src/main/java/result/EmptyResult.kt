/*
 * A Success with no value, or a Failure carrying its AppError.
 */
package result

import errors.AppError

sealed class EmptyResult {
    object Success : EmptyResult()
    data class Failure(val reason: AppError) : EmptyResult()
}
