package app.payments

/** The edit-card flow activity's view model, built by the DI under this name. */
typealias EditCardViewModel = viewmodels.ProfileViewModelFactory
