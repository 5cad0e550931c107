package name.validation

/** Tells whether a typed text is acceptable. */
interface StringValidator {
    fun validate(value: String): Boolean
}
