package fe

import booking.RideStatus

/** A booked ride as the rating and ride-tracking screens read it. */
data class Ride(
    val id: String,
    val status: RideStatus = RideStatus.PENDING,
    val passenger: Passenger? = null,
    val shareUrl: String? = null,
) {
    /** The person shown with the ride (the driver, on the passenger's screens). */
    data class Passenger(val name: String?)
}
