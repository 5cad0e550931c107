package paymentselection

/** The payment method selection under the name the booking's card list takes it. */
typealias PaymentMethodSelector = app.paymentmethods.PaymentMethodsSelectionUseCase
