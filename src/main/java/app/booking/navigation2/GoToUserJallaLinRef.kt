/*
 * Opens the communication language screen through the profile navigator's nav controller, using a
 * fixed navigation action.
 */
package app.booking.navigation2

import app.profile.screen.ProfileScreenNavigatorImpl
import com.belronex.unitedtaxis.R

/** Opens the communication language screen of the profile flow. */
class GoToUserJallaLinRef(private val receiver: ProfileScreenNavigatorImpl) : () -> Unit {
    override fun invoke() {
        // When findNavController returns null the tap does nothing. No arguments bundle is passed.
        receiver.findNavController()?.navigate(R.id.nav_graph_profile_action_user_communication_language, null)
    }
}
