/*
 * Whether a ride can be tracked depends only on its isActive flag.
 */
package ride

import fe.Ride

object BookingHelper {
    /** Whether the booking's ride can be tracked: it is under way. */
    fun isTrackable(ride: Ride): Boolean = ride.isActive
}
