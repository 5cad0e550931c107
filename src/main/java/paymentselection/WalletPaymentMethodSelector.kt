package paymentselection

/** The payment method selection under the name the wallet list takes it. */
typealias WalletPaymentMethodSelector = app.paymentmethods.PaymentMethodsSelectionUseCase
