package uimodels

/** A list screen's header: the toolbar model. */
typealias HeaderTextConfiguration = search.TipScreenEvent

/** A list screen's action button: the button model. */
typealias HeaderButtonConfiguration = search.ApplyButtonState
