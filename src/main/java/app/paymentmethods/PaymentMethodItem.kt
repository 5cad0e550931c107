package app.paymentmethods

/** An entry of the payment methods list: a payment method row or an action row. */
interface PaymentMethodItem
