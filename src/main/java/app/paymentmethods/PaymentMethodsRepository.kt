package app.paymentmethods

/** Where the payment methods offered for a booking come from. */
open class PaymentMethodsRepository
