package fe

/** The booking whose update is confirmed. */
data class BookingUpdateRequest(val bookingId: String)
