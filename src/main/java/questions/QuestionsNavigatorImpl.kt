/*
 * Drives the questions flow on whichever activity ActivityProvider reports as current. It sets the
 * questions graph on that activity's nav host and finishes the activity when the questions are
 * dismissed.
 */
package questions

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.Action
import com.belronex.unitedtaxis.R
import provider.ActivityProvider

class QuestionsNavigatorImpl(private val activityProvider: ActivityProvider) : QuestionsNavigator {

    /**
     * Null when no activity is current or no NavHostFragment has that id.
     */
    private fun findNavController(): NavController? = activityProvider.currentActivity()?.supportFragmentManager
        ?.run { findFragmentById(R.id.activity_questions_flow_nav_host) as? NavHostFragment }?.navController

    /** Sets the questions graph on the flow's nav host; the event itself is not inspected. */
    override suspend fun onEvent(event: Action?) {
        // On the UI thread: the nav host may not be ready yet when this runs on the IO dispatcher.
        activityProvider.currentActivity()?.runOnUiThread {
            // Passing null start arguments; the graph starts at its own start destination.
            findNavController()?.let { it.setGraph(it.navInflater.inflate(R.navigation.nav_graph_questions), null) }
        }
    }

    override fun onQuestionsDismissed() {
        // Does nothing when no activity is current.
        activityProvider.currentActivity()?.finish()
    }
}
