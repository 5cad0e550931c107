/*
 * Checks one name and returns either the accepted string or Failure.
 */
package app.validation

/** Validates a single name (such as a favourite's name). */
interface NameValidator {
    fun validate(name: String): ValidationResult<String>
}
