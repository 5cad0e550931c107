package app.payments

/** The manage-payment-methods flow activity's view model, built by the DI under this name. */
typealias ManagePaymentMethodsViewModel = viewmodels.ContactViewModelFactory
