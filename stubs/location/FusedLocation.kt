// Stand-in for the fused location provider and location settings client of Google Play services (Play services can't
// run here). Both are interfaces in the location SDK that answer with Tasks; this one answers them from the phone's
// state that a test or the start command sets: its location and whether location services are on. Like the real
// provider, it gives no location without the location permission.
package fusedlocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy

/** The phone's location state. */
object Phone {
    @Volatile var location: Location? = null
    @Volatile var locationServicesOn = true

    /** The phone is at [latitude], [longitude]. */
    fun moveTo(latitude: Double, longitude: Double) {
        location = Location("fused").apply { this.latitude = latitude; this.longitude = longitude; accuracy = 5f }
    }
}

/** The fused location provider and settings client of [context]'s app, over [Phone]. */
object FusedLocation {
    fun client(context: Context): FusedLocationProviderClient = proxy(context) as FusedLocationProviderClient

    fun settingsClient(context: Context): SettingsClient = proxy(context) as SettingsClient

    /**
     * Every call makes a new proxy that answers only getCurrentLocation, getLastLocation and
     * checkLocationSettings, and ignores their arguments. A passing settings check gives null, not
     * Play services' LocationSettingsResponse. Other methods, such as requestLocationUpdates,
     * throw UnsupportedOperationException, unlike the real clients, which implement them.
     */
    private fun proxy(context: Context): Any = Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(FusedLocationProviderClient::class.java, SettingsClient::class.java)) { _, method, _ ->
        when (method.name) {
            "getCurrentLocation", "getLastLocation" -> when {
                !permitted(context) -> Tasks.forException(SecurityException("Location permission not granted"))
                !Phone.locationServicesOn -> Tasks.forResult(null)
                else -> Tasks.forResult(Phone.location)
            }
            "checkLocationSettings" ->
                if (Phone.locationServicesOn) Tasks.forResult(null)
                else Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE, "Location services are off")))
            else -> throw UnsupportedOperationException(method.name)
        }
    }

    private fun permitted(context: Context) =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
