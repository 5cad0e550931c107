package app.model

/** The navigation action handed to a screen or flow (the app's Action under its domain name). */
typealias DomainNavigationParams = Action
