package app.modules

/** The manage-payment-methods flow's start callback, built by the DI under this name. */
typealias GoToPaymentMethodsFunction = destinations.StartContactFunction
