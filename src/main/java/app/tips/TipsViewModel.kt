package app.tips

/** The tips activity's view model, built by the DI under this name. */
typealias TipsViewModel = bridator.BridaTorViewModelFactory
