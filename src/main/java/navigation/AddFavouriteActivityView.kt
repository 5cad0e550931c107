/*
 * Carries out the add-favourite flow's screen actions on the activity. Navigation goes through the
 * nav host fragment's controller, is posted to the UI thread, and is skipped if the activity or
 * controller is missing. dismiss finishes the activity.
 */
package navigation

import androidx.navigation.fragment.NavHostFragment
import app.model.Action
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.unitedtaxis.R
import provider.ActivityProvider

internal class AddFavouriteActivityView(
    private val activityProvider: ActivityProvider
) : AddFavouriteView {

    override fun dismiss() {
        activityProvider.activity?.finish()
    }

    override fun addFavourite(type: DomainFavouriteType, address: DomainAddress) {
        activityProvider.activity?.runOnUiThread {
            getNavController()?.navigate(AddFavouriteFlowDirections.navigateFavouriteDetails(type, address))
        }
    }

    override fun showAddressSearch() {
        activityProvider.activity?.runOnUiThread {
            getNavController()?.navigate(R.id.address_search)
        }
    }

    override suspend fun onEvent(event: Action?) {
        activityProvider.activity?.runOnUiThread {
            // Only OpenFavouriteDetails leads anywhere, and it goes to home. Any other event, or
            // null, navigates nowhere.
            val action = when (event) {
                is Action.OpenFavouriteDetails -> AddFavouriteFlowDirections.navigateHome()
                else -> null
            }

            action?.let { getNavController()?.navigate(it) }
        }
    }

    /**
     * Null when there is no activity, no fragment with the host id, or a fragment that is not a
     * NavHostFragment.
     */
    fun getNavController() = activityProvider.activity
        ?.supportFragmentManager
        ?.findFragmentById(R.id.activity_add_favourite_flow_nav_host)
        .let { it as? NavHostFragment }
        ?.navController
}
