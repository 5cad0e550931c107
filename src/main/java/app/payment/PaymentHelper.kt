package app.payment

/** Helps screens show and pick payment. */
class PaymentHelper
