package app.tripstatus

/** The passenger's upcoming trip. */
class UpcomingTripUseCase
