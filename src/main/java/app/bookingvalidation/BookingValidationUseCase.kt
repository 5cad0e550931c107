package app.bookingvalidation

/** Checks a booking before it is sent. */
class BookingValidationUseCase
