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
     * Resets the settings graph whatever the event is; the event itself is not inspected.
     */
    override suspend fun onEvent(event: Action?) {
        activityProvider.activity?.let {
            Navigation.findNavController(it, R.id.activity_settings_nav_host)
        }?.navInflater
            ?.inflate(R.navigation.nav_graph_settings)
            ?.let { navGraph ->
                activityProvider.activity?.runOnUiThread {
                    // The activity is looked up again on the UI thread because it may have gone
                    // between inflating and running.
                    activityProvider.activity?.let {
                        Navigation.findNavController(it, R.id.activity_settings_nav_host).graph = navGraph
                    }
                }
            }
    }
}
