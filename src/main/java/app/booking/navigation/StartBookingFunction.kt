package app.booking.navigation

import app.model.Action
import navigation.SettingsActivityView
import navigation.SettingsView

/**
 * Wraps SettingsView.onEvent as the settings screen's navigation callback: p1 is the Action (null:
 * none).
 */
internal class StartBookingFunction(private val view: SettingsActivityView) : suspend (Action?) -> Unit {
    override suspend fun invoke(p1: Action?) = (view as SettingsView).onEvent(p1)
}
