package payment

/** The account's payment methods, in the server's order. */
data class DomainPaymentMethods(val items: List<PaymentMethod>)

/** A payment method other than a card (a phone wallet). */
typealias AlternativePaymentMethod = WalletPaymentMethod
