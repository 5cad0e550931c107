/*
 * Drives the tips screens through the nav host of whatever activity ActivityProvider reports as
 * current. start installs the tips graph, and goToCustomTip and onDismissCustomTip then move
 * within it. Each step is posted to the UI thread and does nothing when there is no activity or
 * nav host.
 */
package tip

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.Action
import com.belronex.unitedtaxis.R
import provider.ActivityProvider

/** Tips flow navigator: start installs the tips graph in the tips activity's nav host. */
class TipNavigatorImpl(val activityProvider: ActivityProvider) : TipNavigator {

    /** Null when there is no activity or the nav host fragment is not attached. */
    fun findNavController(): NavController? =
        (activityProvider.currentActivity()?.supportFragmentManager?.findFragmentById(R.id.activity_tips_nav_host)
            as? NavHostFragment)?.navController

    override suspend fun start(action: Action?) {
        activityProvider.currentActivity()?.runOnUiThread {
            findNavController()?.navInflater?.let { inflater ->
                val graph = inflater.inflate(R.navigation.nav_graph_tips)
                findNavController()?.setGraph(graph, null)
            }
        }
    }

    /** The custom default tip, over the default tip screen (its Other entry). */
    fun goToCustomTip() {
        // The action id only resolves once start has set the tips graph.
        activityProvider.currentActivity()?.runOnUiThread { findNavController()?.navigate(R.id.tips_set_custom_tip) }
    }

    override fun onDismissCustomTip() {
        // Goes back through the activity's back handling, which leaves the custom tip screen.
        activityProvider.currentActivity()?.runOnUiThread {
            activityProvider.currentActivity()?.onBackPressed()
        }
    }
}
