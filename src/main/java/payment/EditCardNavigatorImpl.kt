package payment

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.Action
import com.belronex.unitedtaxis.R
import provider.ActivityProvider

class EditCardNavigatorImpl(
    private val activityProvider: ActivityProvider,
) : EditCardNavigator {

    /**
     * Null when there is no activity or the nav host fragment is not attached.
     */
    val navController: NavController?
        get() = (activityProvider.getActivity()?.supportFragmentManager?.findFragmentById(R.id.activity_edit_card_flow_nav_host)
            as? NavHostFragment)
            ?.navController

    override suspend fun onEvent(action: Action?) {
        activityProvider.getActivity()?.run {
            runOnUiThread {
                // Every action, including null, falls to the else branch and does nothing.
                when (action) {
                    else -> Unit
                }
            }
        }
    }

    /**
     * Finishing the activity ends the flow; does nothing if no activity is attached.
     */
    override fun dismissFlow() {
        activityProvider.getActivity()?.finish()
    }
}
