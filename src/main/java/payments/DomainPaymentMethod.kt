package payments

/** The app's payment method model, imported here under its domain name. */
typealias DomainPaymentMethod = payment.PaymentMethod
