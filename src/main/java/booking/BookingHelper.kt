/*
 * Keeps the booking in progress as mutable, nullable fields, alongside small value types for the
 * ride, a nearby job and the sharing id. A booking counts as in progress as soon as a ride is
 * attached. Nothing here checks that the addresses, time or ETA agree with each other.
 */
package booking

import app.model.DomainEta
import com.belronex.core.domain.model.address.DomainAddress
import java.time.ZonedDateTime

/** The booking being put together on the map: addresses, pickup time, ETA and the ride once booked. */
data class BookingHelper(
    var pickupAddress: DomainAddress? = null,
    var destinationAddress: DomainAddress? = null,
    var viaAddresses: List<DomainAddress>? = null,
    var pickupTime: ZonedDateTime? = null,
    var eta: DomainEta? = null,
    var ride: Ride? = null,
    var nearbyJob: NearbyJob? = null,
    var sharingInfo: SharingInfo? = null,
    var sessionActive: Boolean = false
)

/**
 * The booked ride as the map and the driver page show it: its driver and where the driver is; on the driver page also
 * its stage, the driver's name and number, the car, the minutes to the pickup and the share link.
 */
data class Ride(
    val driverId: String? = null, val driverLocation: DomainAddress? = null, val id: String? = null, val status: RideStatus? = null,
    val driverName: String? = null, val driverPhone: String? = null, val vehicle: ride.Vehicle? = null, val etaMinutes: Int? = null,
    val shareUrl: String? = null,
)

/**
 * A nearby job, known only by its address, which may be null.
 */
data class NearbyJob(val address: DomainAddress?)

/** Journey sharing of a booked ride (its Fleet Engine trip id). */
data class SharingInfo(val id: String?)

/**
 * True whenever a ride object is set, whatever its status, so an ended ride still counts until
 * ride is set back to null.
 */
fun BookingHelper.isRideInProgress(): Boolean = ride != null
