/*
 * Hands the given MapModel session to the activity's method for showing it on the map; nothing
 * else happens here.
 */
package app.booking.support

import app.map.models.MapModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

internal suspend fun setupMapUiCoroutine(
    activity: BookingActivity,
    session: MapModel
) {
    activity.showGoogleFleetSessionOnMap(session)
}
