package app.paymentrules

/** The rule for card payment. */
class CardPaymentRule : PaymentRule
