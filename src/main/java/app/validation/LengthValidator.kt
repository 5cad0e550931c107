package app.validation

import name.validation.StringValidator

class LengthValidator : StringValidator {
    /**
     * Null and empty are invalid; lengths 1 to 30 pass, 31 characters fail.
     */
    override fun isValid(s: String?): Boolean =
        s != null && s.length in 1..30
}
