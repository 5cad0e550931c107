/*
 * Gives the nearby-trip notice text only for a DISPATCHED ride, and null for every other status.
 */
package app.items.ui

import booking.Ride
import booking.RideStatus
import com.belronex.unitedtaxis.R
import resources.resolve

internal class DriverCompletingTextFactory(
    private val viewModel: DriverDetailsViewModel
) {

    operator fun invoke(ride: Ride): String? = when (ride.status) {
        RideStatus.DISPATCHED -> viewModel.resolve(R.string.ride_tracking_driver_completing_nearby_trip)
        else -> null
    }
}
