/*
 * Contract for checking a given name and a family name together.
 */
package name.validation

interface NameValidator {
    fun isValidName(givenName: String, familyName: String): Boolean
}
