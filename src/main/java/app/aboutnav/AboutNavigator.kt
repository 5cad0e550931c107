package app.aboutnav

/** The about screen's navigator (links, e-mail, dismiss) under the DI's name. */
typealias AboutNavigator = app.navigation.DefaultNavigator
