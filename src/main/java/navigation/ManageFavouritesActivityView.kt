/*
 * Carries out the manage-favourites flow's screen actions through the nav controller of this
 * activity's nav host fragment. Each navigation is posted with runOnUiThread and does nothing if
 * the activity, host fragment or controller is missing. onEvent reloads the flow's graph before
 * any follow-up navigation. Back press finishes the activity.
 */
package navigation

import androidx.navigation.fragment.NavHostFragment
import app.model.Action
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.unitedtaxis.R
import provider.ActivityProvider

internal class ManageFavouritesActivityView(
    private val activityProvider: ActivityProvider
) : ManageFavouritesView {

    override fun dismiss() {
        activityProvider.activity?.finish()
    }

    override fun addFavourite(type: DomainFavouriteType, address: com.belronex.core.domain.model.address.DomainAddress) {
        activityProvider.activity?.runOnUiThread {
            getNavController()?.navigate(ManageFavouritesFlowDirections.navigateAddFavourite(type, address))
        }
    }

    override fun showAddressSearch() {
        activityProvider.activity?.runOnUiThread {
            getNavController()?.navigate(R.id.address_search)
        }
    }

    override suspend fun onEvent(event: Action?) {
        // Setting the graph again restarts the flow at its start destination. This happens for
        // every event, null included, and only EditFavourite then navigates further.
        activityProvider.activity?.runOnUiThread {
        getNavController()?.navInflater
            ?.inflate(R.navigation.nav_graph_manage_favourites)
            ?.let { navGraph ->
                activityProvider.activity?.runOnUiThread {
                    getNavController()?.graph = navGraph
                }

                // Both calls run on the UI thread in order, so the edit navigation runs after
                // the graph has been set.
                when (event) {
                    is Action.EditFavourite -> {
                        val favourite = event.favourite
                        activityProvider.activity?.runOnUiThread {
                            getNavController()?.navigate(
                                ManageFavouritesFlowDirections.navigateEditFavourite(favourite)
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun openFavouriteDetails(type: DomainFavouriteType) {
        activityProvider.activity?.runOnUiThread {
            getNavController()?.navigate(ManageFavouritesFlowDirections.navigateFavouriteDetails(type))
        }
    }

    /**
     * Closes the whole activity through dismiss, whichever screen of the flow is showing.
     */
    override fun onBackPressed() = dismiss()

    override fun showFavouriteList() {
        activityProvider.activity?.runOnUiThread {
            getNavController()?.apply {
                navigate(ManageFavouritesFlowDirections.navigateFavouriteList())
            }
        }
    }

    /**
     * Null when there is no activity, no fragment with the host id, or a fragment that is not a
     * NavHostFragment. Callers then skip navigating.
     */
    fun getNavController() = activityProvider.activity
        ?.supportFragmentManager
        ?.findFragmentById(R.id.activity_manage_favourites_flow_nav_host)
        .let { it as? NavHostFragment }
        ?.navController
}
