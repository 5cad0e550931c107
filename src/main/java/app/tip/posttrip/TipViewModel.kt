package app.tip.posttrip

/** The post-trip tip view model under the name its callbacks use. */
typealias TipViewModel = TipPostTripViewModel
