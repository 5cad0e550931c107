/*
 * Carries out coupon navigation on whatever activity the ActivityProvider holds at each call.
 * finishActivity finishes that activity. navigateToCoupons finds the manage-coupons nav
 * controller, inflates the manage-coupons graph and sets it on the controller on the UI thread.
 * With no activity, both calls do nothing.
 */
package coupons

import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.model.Action
import com.belronex.unitedtaxis.R
import provider.ActivityProvider

class CouponsNavigatorImpl(
    val activityProvider: ActivityProvider
) : CouponsNavigator {

    override fun finishActivity() {
        val tmp = activityProvider.activity
        tmp?.finish()
    }

    /**
     * The action argument is not read. Each call inflates the graph fresh.
     */
    override suspend fun navigateToCoupons(action: Action?) {
        val tmp = activityProvider.activity
        // Null only when the provider has no activity.
        val navHost: NavController? = tmp?.findNavController(R.id.activity_manage_coupons_flow_nav_host)
        if (navHost != null) {
            val graph = navHost.navInflater.inflate( R.navigation.nav_graph_manage_coupons )
            // Setting a NavController graph must happen on the main thread. The activity and
            // controller are looked up again inside the block, so if the activity is gone by then,
            // nothing is set.
            activityProvider.activity?.runOnUiThread {
                activityProvider.activity?.findNavController(R.id.activity_manage_coupons_flow_nav_host)?.graph = graph
            }
        }
    }
}
