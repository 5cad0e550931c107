package name.validation

/** Checks one text value. */
interface StringValidator {
    fun isValid(s: String?): Boolean
}
