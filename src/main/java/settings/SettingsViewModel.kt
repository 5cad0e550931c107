package settings

/** The settings activity's model, built by the DI in app.settings. */
typealias SettingsViewModel = app.settings.SettingsViewModel
