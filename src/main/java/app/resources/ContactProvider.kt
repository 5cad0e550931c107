package app.resources

/** Opens the mail app for the about screen's navigator, under the DI's name. */
typealias ContactProvider = opener.DefaultEmailOpener
