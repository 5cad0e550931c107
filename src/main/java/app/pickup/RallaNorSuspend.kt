/*
 * Fetches a stored RallaNor message from preferences and maps its type to a banner level. It then
 * posts the message through RallaNorPost on the main dispatcher.
 */
package app.pickup

import search.RallaNorLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rallanor.RallaNor

private class RallaNorSuspend(
    private val owner: PickupViewModel
) {
    suspend operator fun invoke() {
        // The fetched value is also kept in owner.pendingRoute. A null fetch leaves it null, and
        // no banner is posted.
        owner.pendingRoute = owner.preferences.fetch()
        owner.pendingRoute?.let { message ->
            val messageLevel = when (message.type) {
                RallaNor.Type.NOTIFICATION -> RallaNorLevel.RallaNorInfo
                RallaNor.Type.WARNING -> RallaNorLevel.RallaNorWarning
                RallaNor.Type.ERROR -> RallaNorLevel.RallaNorError
            }
            withContext(Dispatchers.Main) {
                RallaNorPost(owner, message, messageLevel).invoke()
            }
        }
    }
}
