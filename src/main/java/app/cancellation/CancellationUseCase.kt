package app.cancellation

/** Cancels a booking. */
class CancellationUseCase
