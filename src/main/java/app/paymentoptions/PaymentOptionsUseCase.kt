package app.paymentoptions

/** The payment options of a booking. */
class PaymentOptionsUseCase
