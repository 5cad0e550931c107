/*
 * Implements AddCardNavigator against whatever activity ActivityProvider currently returns;
 * dismissFlow finishes that activity and does nothing when none is available.
 */
package payment

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.Action
import com.belronex.unitedtaxis.R
import provider.ActivityProvider

class AddCardNavigatorImpl(
    private val activityProvider: ActivityProvider,
) : AddCardNavigator {

    /**
     * Resolved anew on each read: null when there is no activity, no fragment with that id, or the
     * fragment is not a NavHostFragment.
     */
    val navController: NavController?
        get() = (activityProvider.getActivity()?.supportFragmentManager?.findFragmentById(R.id.activity_add_card_flow_nav_host)
            as? NavHostFragment)
            ?.navController

    override suspend fun onEvent(action: Action?) {
        activityProvider.getActivity()?.run {
            runOnUiThread {
            }
        }
    }

    override fun dismissFlow() {
        activityProvider.getActivity()?.finish()
    }
}
