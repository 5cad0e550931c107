package app.riderequest

/** Requests a ride. */
class RideRequestUseCase
