package questions

import androidx.navigation.Navigation
import app.model.Action
import com.belronex.unitedtaxis.R
import provider.ActivityProvider

class QuestionsNavigatorImpl(private val activityProvider: ActivityProvider) : QuestionsNavigator {

    /** Sets the questions graph on the flow's nav host; the event itself is not inspected. */
    override suspend fun onEvent(event: Action?) {
        val activity = activityProvider.currentActivity() ?: return
        val graph = Navigation.findNavController(activity, R.id.activity_questions_flow_nav_host).navInflater
            .inflate(R.navigation.nav_graph_questions)
        activity.runOnUiThread { Navigation.findNavController(activity, R.id.activity_questions_flow_nav_host).graph = graph }
    }

    override fun onQuestionsDismissed() {
        activityProvider.currentActivity()?.finish()
    }
}
