/*
 * Implements both name-validation contracts with the same injected string validator. The pair
 * check passes only when both parts pass, and the single check wraps the name in a success or a
 * failure result.
 */
package name.validation

import app.validation.LengthValidator as InputValidator
import app.validation.ValidationResult

class NameValidatorImpl(validator: InputValidator) : NameValidator, app.validation.NameValidator {
    private val validator: StringValidator = validator

    /**
     * Short-circuits: the family name is not checked when the given name fails.
     */
    override fun isValidName(givenName: String, familyName: String): Boolean =
        validator.isValid(givenName) && validator.isValid(familyName)

    override fun validate(name: String): ValidationResult<String> =
        if (validator.isValid(name)) ValidationResult.Success(name) else ValidationResult.Failure
}
