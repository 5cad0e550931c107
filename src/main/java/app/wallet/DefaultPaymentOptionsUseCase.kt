package app.wallet

/** The passenger's default payment options. */
class DefaultPaymentOptionsUseCase
