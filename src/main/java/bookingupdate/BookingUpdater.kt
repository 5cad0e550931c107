package bookingupdate

import result.EmptyResult
import ride.Ride

/** Sends the edited booking to the server. */
interface BookingUpdater {
    suspend operator fun invoke(booking: Ride): EmptyResult
}
