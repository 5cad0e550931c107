/*
 * Lists the steps a reported failure can belong to; registration names is the only one.
 */
package errors

/** The step whose failure is reported. */
enum class ErrorType {
    REGISTRATION_NAMES,
}
