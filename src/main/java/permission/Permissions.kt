/*
 * Declares a suspending runtime permission request.
 */
package permission

/** Asks the platform for a runtime permission and reports the user's answer. */
interface Permissions {
    suspend fun request(permission: String): PermissionResult
}
