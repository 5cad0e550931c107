package app.fares

/** The fare of the booking being made. */
class CurrentFareRepository
