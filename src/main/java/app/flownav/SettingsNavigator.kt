package app.flownav

/** The settings flow's navigator under the DI's name. */
internal typealias SettingsNavigator = navigation.SettingsActivityView
