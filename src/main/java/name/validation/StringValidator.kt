/*
 * validate forwards to isValid, so implementors define only isValid.
 */
package name.validation

/** Checks one text value; callers ask it as isValid or validate. */
interface StringValidator {
    fun isValid(s: String?): Boolean

    fun validate(value: String): Boolean = isValid(value)
}
