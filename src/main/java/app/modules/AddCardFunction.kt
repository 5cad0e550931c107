package app.modules

/** The add-card flow's start callback, built by the DI under this name. */
typealias AddCardFunction = destinations.StartScreenFunction
