package com.belronex.core.data.model.booking.network

/** GET v1/bookings/{id}; etag is the response's ETag header, set after reading. */
data class Booking(val id: String?, val status: String?) {
    @Transient var etag: String? = null
}

/** POST v1/bookings/{id}/passenger-location. */
data class PassengerLocation(val latitude: Double, val longitude: Double)
