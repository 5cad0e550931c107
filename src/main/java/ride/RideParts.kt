/*
 * Vehicle and booking-person details, all fields nullable, plus ScheduleType separating ASAP from
 * PREBOOKING bookings.
 */
package ride

data class Vehicle(
    val id: String?, val make: String?, val model: String?, val year: Int?, val color: String?,
    val plate: String?, val registration: String?, val ref: String?,
)

/** A person on a booking (the driver in history details): id and first name. */
data class BookingPassenger(val id: String?, val firstName: String?)

enum class ScheduleType { ASAP, PREBOOKING }
