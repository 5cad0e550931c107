/*
 * Maps the domain ride to the driver page's Ride by translating booking statuses into the page's
 * stages. Driver fields come from the optional driver, so a ride without one gets a null driver id
 * and name.
 */
package booking

import fe.BookingStatus

/** A ride's stage once a driver has it, as the driver page tells it. */
enum class RideStatus { PENDING, DISPATCHED, ONROUTE, ARRIVED }

/**
 * The followed ride as the driver page shows it: assigned (the driver may still be finishing a nearby trip, DISPATCHED),
 * driving to the pickup (PENDING), at the pickup (ARRIVED), the passenger on board (ONROUTE).
 */
fun fe.Ride.toDriverPageRide(): Ride = Ride(driverId = driver?.id, id = id, status = when (status) {
    // Booking statuses not listed here map to a null stage.
    BookingStatus.ASSIGNED -> RideStatus.DISPATCHED
    BookingStatus.ENROUTE -> RideStatus.PENDING
    BookingStatus.ARRIVED -> RideStatus.ARRIVED
    BookingStatus.ONBOARD -> RideStatus.ONROUTE
    else -> null
}, driverName = driver?.firstName, driverPhone = driverPhone, vehicle = vehicle, etaMinutes = etaMinutes, shareUrl = shareUrl)
