package app.bookinginfo

/** The booking in progress. */
class ActiveBookingRepository
