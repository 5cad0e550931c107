package fe

import booking.RideStatus
import java.math.BigDecimal

/** A booked ride as the rating and ride-tracking screens read it. */
data class Ride(
    val id: String,
    val status: RideStatus = RideStatus.PENDING,
    val passenger: Passenger? = null,
    val shareUrl: String? = null,
    val pricing: Pricing? = null,
) {
    /** The ride's price; totalPrice is null until the fare is known. */
    data class Pricing(val totalPrice: BigDecimal?)

    /** The person shown with the ride (the driver, on the passenger's screens). */
    data class Passenger(val name: String?)
}
