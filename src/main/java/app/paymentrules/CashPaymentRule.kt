package app.paymentrules

/** The rule for cash payment. */
class CashPaymentRule : PaymentRule
