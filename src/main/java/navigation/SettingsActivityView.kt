package navigation

import androidx.navigation.Navigation
import app.model.Action
import com.belronex.unitedtaxis.R
import provider.ActivityProvider
import settings.SettingsHandler

internal class SettingsActivityView(
    private val activityProvider: ActivityProvider,
    private val settingsHandler: SettingsHandler
) : SettingsView {

    override fun dismiss() {
        activityProvider.activity?.finish()
    }

    override fun onSettingChanged(params: Action.EditFavourite) {
        settingsHandler.handle(params)
    }

    override fun updateSettings(params: Action.CreateFavourite) {
        settingsHandler.handle(params)
    }

    /**
     * Resets the settings graph whatever the event is; the event itself is not inspected. The navigation
     * host's controller is looked up on the UI thread: it is set once the activity has started, which this
     * call (on the IO dispatcher) may come before.
     */
    override suspend fun onEvent(event: Action?) {
        activityProvider.activity?.runOnUiThread {
            // The activity is looked up again on the UI thread because it may have gone by then.
            activityProvider.activity?.let {
                val navController = Navigation.findNavController(it, R.id.activity_settings_nav_host)
                navController.graph = navController.navInflater.inflate(R.navigation.nav_graph_settings)
            }
        }
    }
}
