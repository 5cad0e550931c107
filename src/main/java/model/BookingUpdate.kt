package model

/** A booking just made, handed to ride tracking to follow. */
data class BookingUpdate(val bookingId: String)
