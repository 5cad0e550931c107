package app.validation

import name.validation.StringValidator

class LengthValidator : StringValidator {
    /**
     * Null is invalid; lengths 0 to 30 pass, so an empty string is valid and 31 characters fail.
     */
    override fun isValid(s: String?): Boolean =
        s != null && s.length in 0..30
}
