package app.payments

/** The add-card flow activity's view model, built by the DI under this name. */
typealias AddCardViewModel = viewmodels.SimpleViewModelFactory
