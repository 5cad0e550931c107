package app.feesdata

/** Booking fees. */
class FeesRepository
