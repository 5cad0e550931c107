package app.paymentrules

/** The payment rules, applied in the order given. */
class PaymentRules(private val rules: List<PaymentRule>)
