/*
 * A map-center callback that asks the view model for location info at the new center, unless the
 * center has barely moved since the last fetch. The activity's lastLatLng is both read and written
 * here, so it holds the last center that actually triggered a fetch.
 */
package app.booking.support

import com.google.android.gms.maps.model.LatLng
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlin.math.abs

class MapCenterChangeHandler(
    private val activity: BookingActivity
) : (Double, Double) -> Unit {
    override fun invoke(p1: Double, p2: Double) {
        val current = LatLng(p1, p2)

        // Skip positions that match the last handled one within the tolerance.
        val tolerance = 0.00001
        val previous = activity.lastLatLng
        // Both axes must stay within 0.00001 degrees to skip. From (52.0, 13.0), a move to
        // (52.000005, 13.0) is skipped, while a move to (52.00002, 13.0) fetches. A null previous
        // position always fetches.
        if (previous != null &&
            abs(previous.latitude - current.latitude) < tolerance &&
            abs(previous.longitude - current.longitude) < tolerance
        ) {
            return
        }

        activity
            .viewModelOf()
            .fetchLocationInfoForCoordinates(
                latitude = p1,
                longitude = p2,
                skipMarkers = false,
                skipGpsPrompt = false,
                isDefaultLocation = false
            )
        // This is updated only after a fetch, so many tiny steps still trigger a fetch once their
        // sum passes the tolerance.
        activity.lastLatLng = current
    }
}
