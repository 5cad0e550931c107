package app.paymentmethods

/** The payment method chosen for a booking. */
class PaymentMethodsSelectionUseCase
