package app.timing

/** Times for bookings. */
class TimeProvider
