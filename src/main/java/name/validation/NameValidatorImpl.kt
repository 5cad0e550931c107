package name.validation

import input.InputValidator
import text.StringValidator

/**
 * Accepts a name only when both the given and family parts pass the input validator.
 */
class NameValidatorImpl(validator: InputValidator) : NameValidator {
    private val validator: StringValidator = validator

    override fun isValidName(givenName: String, familyName: String): Boolean =
        validator.isValid(givenName) && validator.isValid(familyName)
}
