/*
 * Response shapes for one booking and for the passenger location sent to it. Fields that only
 * exist once a driver is assigned default to null.
 */
package com.belronex.core.data.model.booking.network

/**
 * GET v1/bookings/{id}; etag is the response's ETag header, set after reading. Once a driver has the ride: the driver,
 * the car, the minutes until the driver is at the pickup and the ride's share link.
 */
data class Booking(
    val id: String?, val status: String?, val driver: NetworkDriver? = null, val vehicle: NetworkVehicle? = null,
    val etaMinutes: Int? = null, val shareUrl: String? = null,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it and a copy starts
     * with null. Serializers that honour the transient modifier skip it.
     */
    @Transient var etag: String? = null
}

/** POST v1/bookings/{id}/passenger-location. */
data class PassengerLocation(val latitude: Double, val longitude: Double)

