/*
 * A payment status outcome: a value, a failure with an optional error, or nothing.
 */
package app.payment

import errors.AppError

sealed class PaymentStatusResult<out T> {
    data class Success<out T>(val value: T) : PaymentStatusResult<T>()
    data class Failure(val error: AppError?) : PaymentStatusResult<Nothing>()
    object Empty : PaymentStatusResult<Nothing>()
}
