/*
 * Contract that takes a phone number and returns a Result, or null.
 */
package coordinators

import outcome.Result

/** Hands a phone number to the phone's dialler; null when it can't. */
interface PhoneCallHandler {
    fun create(phoneNumber: String): Result?
}
