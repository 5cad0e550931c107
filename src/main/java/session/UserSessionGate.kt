/*
 * Declares a suspend step that callers await before work that needs a signed-in passenger.
 */
package session

/** Makes sure the passenger is signed in, renewing the session when needed. */
interface UserSessionGate {
    suspend fun ensureSession()
}
