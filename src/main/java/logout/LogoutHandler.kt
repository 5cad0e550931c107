/*
 * Declares a single call whose result type can only be Result.SignedOut.
 */
package logout

import outcome.Result

/** Clears what is kept of the signed-in user when they sign out. */
interface LogoutHandler {
    fun clearSession(): Result.SignedOut
}
