/*
 * Failure is typed with Nothing, so the single object serves every ValidationResult type through
 * covariance.
 */
package app.validation

/** Outcome of validating an input: the accepted value, or a failure. */
sealed class ValidationResult<out T> {
    data class Success<out T>(val value: T) : ValidationResult<T>()
    object Failure : ValidationResult<Nothing>()
}
