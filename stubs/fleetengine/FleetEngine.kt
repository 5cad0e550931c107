// Stand-in for Google's Fleet Engine trip service, which the consumer SDK asks for the state of a trip (its vehicle's
// position) while a journey sharing session shows it; the service can't be had here. A trip is the booking of the same
// id that the app's server (the server stand-in) holds: its `driverLocation` in GET v1/bookings/{id}, asked with the
// token the app's AuthTokenFactory gives. It is installed as the SDK's trip service by the app's DI.
package fleetengine

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

class FleetEngine(private val serverUrl: String, private val tokens: AuthTokenFactory) : TripModelManager.TripService {
    /** Where the trip's vehicle is now; null when the trip has none or can't be had. */
    override fun getVehicleLocation(tripId: String): LatLng? = runCatching {
        val connection = URL("${serverUrl}v1/bookings/$tripId").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer ${tokens.getToken(object : AuthTokenContext() { override fun getTripId() = tripId })}")
        if (connection.responseCode != 200) return null
        val location = JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject.getAsJsonObject("driverLocation")
        location?.let { LatLng(it.get("latitude").asDouble, it.get("longitude").asDouble) }
    }.getOrNull()
}
