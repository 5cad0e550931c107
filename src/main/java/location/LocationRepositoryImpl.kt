/*
 * Checks device location settings and reads the current position through Google Play services,
 * turning Task listener callbacks into suspending results. isLocationEnabled and enableLocation
 * share requestLocationSettings and differ only in whether a failed check starts the system
 * resolution dialog. fetchCurrentLocation runs on the IO dispatcher and maps its outcome through
 * resultFromLocation into Available or Unavailable. Both clients default to instances built from
 * the activity provider's context, and a settings check needs a current activity before it runs.
 */
package location

import provider.ActivityProvider
import android.annotation.SuppressLint
import android.content.IntentSender
import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import errors.AppError
import geo.GeoCoordinates
import locationstate.LocationResult
import logging.Logger
import logging.log
import outcome.Result
import util.logTag
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocationRepositoryImpl(
    private val activityProvider: ActivityProvider,
    private val fusedClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(activityProvider.context()),
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(activityProvider.context())
) : LocationRepository {

    /**
     * Only checks the settings, so a failed check returns an Error without showing any dialog.
     */
    override suspend fun isLocationEnabled() = requestLocationSettings(false)

    /**
     * Lint's permission check is suppressed, so callers must already hold a location permission
     * before this runs.
     */
    @SuppressLint("MissingPermission")
    override suspend fun fetchCurrentLocation(): LocationResult = withContext(Dispatchers.IO) {
        // Failure and cancellation both become Unavailable. A successful task can still deliver a
        // null location, and that also maps to Unavailable.
        suspendCoroutine { continuation ->
            fusedClient.getCurrentLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, null)
                .addOnSuccessListener { location -> continuation.resume(resultFromLocation(location)) }
                .addOnFailureListener { continuation.resume(resultFromLocation(null)) }
                .addOnCanceledListener { continuation.resume(resultFromLocation(null)) }
        }
    }

    /**
     * Runs the same check as isLocationEnabled, but a resolvable failure also launches the system
     * dialog that asks the user to turn location on.
     */
    override suspend fun enableLocation() = requestLocationSettings(true)

    private suspend fun requestLocationSettings(showResolution: Boolean): Result {
        // With no current activity, this returns an Error without making any settings check.
        val activity = activityProvider.currentActivity()
            ?: return Result.Error(AppError("Missing activity."))
        // Uses balanced-power priority with a 1000 ms interval, and the settings check asks
        // whether the device can satisfy this request.
        val locationRequest = LocationRequest.Builder(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 1000).build()
        val requestBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val request = requestBuilder.build()
        return suspendCoroutine { continuation ->
            settingsClient.checkLocationSettings(request)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The settings already satisfy the request, and this branch reports
                        // Result.SignedOut as its success value.
                        continuation.resume(Result.SignedOut)
                    } else {
                        if (showResolution) {
                            try {
                                // Failures that cannot be resolved leave this null, so no dialog
                                // is started.
                                val resolvableException = task.exception as? ResolvableApiException
                                // 777 is the request code of the location settings resolution dialog
                                resolvableException?.startResolutionForResult(activity, 777)
                            } catch (sendEx: IntentSender.SendIntentException) {
                                // Ignore the error.
                            }
                        }
                        // This runs whether or not a dialog was launched, so the caller gets the
                        // Error at once instead of waiting for the user's choice. The message may
                        // be null.
                        continuation.resume(Result.Error(AppError(task.exception?.message)))
                    }
                }
        }
    }

    private fun resultFromLocation(location: Location?): LocationResult {
        val coordinates = if (location != null) {
            GeoCoordinates(
                latitude = location.latitude,
                longitude = location.longitude
            )
        } else {
            null
        }
        // coordinates is non-null exactly when a location was supplied, so a null location logs
        // "Location unavailable" and returns Unavailable.
        return if (coordinates != null) {
            Logger.log(logTag(), "Location=$location")
            LocationResult.Available(coordinates)
        } else {
            Logger.log(logTag(), "Location unavailable")
            LocationResult.Unavailable
        }
    }
}
