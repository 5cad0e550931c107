/*
 * Builds driver marker options with the activity's driverMarkerFactory, stores them on the
 * activity and adds them to googleMap. The old driverMarker is removed and replaced only when the
 * map returns a new marker, so with no map the previous marker stays shown.
 */
package app.booking.support

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import geo.GeoCoordinates

class CreateNewDriverMarkerLambda(
    private val activity: BookingActivity,
    private val position: GeoCoordinates,
    private val rotation: Float?,
    private val label: String?
) : suspend () -> Unit {
    override suspend fun invoke() {
        val markerOptions = activity.driverMarkerFactory.value
            .createMarkerOptions(activity, position, rotation, label)
        activity.markerOptions = markerOptions
        activity.markerOptions?.let { options ->
            val driverMarker = activity.googleMap?.addMarker(options)
            driverMarker?.let {
                activity.driverMarker?.remove()
                activity.driverMarker = it
            }
        }
    }
}
