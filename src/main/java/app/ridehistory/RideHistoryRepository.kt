package app.ridehistory

/** The passenger's past rides. */
class RideHistoryRepository
