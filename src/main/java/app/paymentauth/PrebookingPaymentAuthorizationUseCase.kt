package app.paymentauth

/** Payment authorisation of pre-booked rides. */
class PrebookingPaymentAuthorizationUseCase
