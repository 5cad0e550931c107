package app.paymentrules

/** One rule on whether a payment method can pay a booking. */
interface PaymentRule
