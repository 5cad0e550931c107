/*
 * Result of looking up the paired ride, with driver and vehicle details that may each be missing.
 */
package bookings

/** The paired taxi's driver and vehicle. */
data class PairedDriver(val name: String? = null, val number: String? = null, val licenceNumber: String? = null, val photoUrl: String? = null)

/**
 * All fields default to null, so a partly known vehicle can still be built.
 */
data class PairedVehicle(val model: String? = null, val color: String? = null, val plateNumber: String? = null)

/** The ride of the current pairing. */
data class PairedRide(val id: String, val driver: PairedDriver?, val vehicle: PairedVehicle?)

/** The current ride: the paired one, none, or a failed lookup. */
sealed class CurrentBookingResult {
    data class Ride(val booking: PairedRide) : CurrentBookingResult()
    object NoRide : CurrentBookingResult()
    object Failure : CurrentBookingResult()
}

/**
 * Gives one of the three CurrentBookingResult cases for the current ride.
 */
interface CurrentBookingRepository {
    suspend fun getCurrentBooking(): CurrentBookingResult
}
