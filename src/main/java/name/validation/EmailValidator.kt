/*
 * Trims surrounding whitespace, then requires a full match of Android's email pattern.
 */
package name.validation

import android.util.Patterns

/** Accepts an e-mail address of the usual form (name@domain.tld). */
class EmailValidator {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
