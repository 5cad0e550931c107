package app.sharing

/** Shares a trip. */
class TripSharingUseCase
