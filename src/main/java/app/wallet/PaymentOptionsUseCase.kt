package app.wallet

/** The payment options of a booking. */
class PaymentOptionsUseCase
