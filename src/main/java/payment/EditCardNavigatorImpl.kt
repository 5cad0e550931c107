/*
 * Drives the edit-card screens through the NavHostFragment of the current activity. An EditCard
 * event installs the flow's navigation graph, passing that card's id as the start destination's
 * arguments, and dismissFlow finishes the activity. Each step does nothing when the activity or
 * NavController is absent.
 */
package payment

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.Action
import cards.EditCardFlowEditCardFragmentArgs
import com.belronex.unitedtaxis.R
import provider.ActivityProvider

class EditCardNavigatorImpl(
    private val activityProvider: ActivityProvider,
) : EditCardNavigator {

    val navController: NavController?
        get() = (activityProvider.getActivity()?.supportFragmentManager?.findFragmentById(R.id.activity_edit_card_flow_nav_host)
            as? NavHostFragment)
            ?.navController

    override suspend fun onEvent(action: Action?) {
        activityProvider.getActivity()?.run {
            // NavController has to be used on the main thread, so navController is also read
            // inside the posted block, when it runs.
            runOnUiThread {
                // An edit-card action opens the flow's graph on that card; every other action, including null, does nothing.
                when (action) {
                    is Action.EditCard -> navController?.setGraph(R.navigation.nav_graph_edit_card, EditCardFlowEditCardFragmentArgs(action.id).toBundle())
                    else -> Unit
                }
            }
        }
    }

    override fun dismissFlow() {
        activityProvider.getActivity()?.finish()
    }
}
