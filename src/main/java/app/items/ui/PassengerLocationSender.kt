/*
 * send does nothing for a null booking id, or when the location lookup gives anything other than
 * an available result. Otherwise it posts that location's latitude and longitude, once per call.
 */
package app.items.ui

import app.tormetor.ElnoViaDataSource
import com.belronex.core.data.model.booking.network.PassengerLocation
import location.LocationRepository
import locationstate.LocationResult

/** Sends the phone's location to the followed booking (POST v1/bookings/{id}/passenger-location), so the driver finds the passenger. */
class PassengerLocationSender(private val dataSource: ElnoViaDataSource, private val location: LocationRepository) {
    suspend fun send(bookingId: String?) {
        val id = bookingId ?: return
        val here = location.fetchCurrentLocation() as? LocationResult.Available ?: return
        dataSource.sendUserLocation(id, PassengerLocation(here.coordinates.latitude, here.coordinates.longitude))
    }
}
