package app.fleets

/** The fleets serving the current area. */
class CurrentFleetsRepository
