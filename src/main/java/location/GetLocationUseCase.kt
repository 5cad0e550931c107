/*
 * Reports the device position, or why there is none. It checks location permission first, then
 * whether location is on, then asks LocationRepository for a current fix.
 */
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import locationstate.LocationResult as Fix
import positioning.LocationResult

/** The device position for the pickup, with the reason when there is none. */
interface GetLocationUseCase {
    suspend fun getLocation(force: Boolean): LocationResult
}

class GetLocationUseCaseImpl(private val context: Context, private val locationRepository: LocationRepository) : GetLocationUseCase {
    override suspend fun getLocation(force: Boolean): LocationResult {
        // Either fine or coarse permission is enough; PermissionDenied is returned only when both
        // are missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) return LocationResult.PermissionDenied
        // With force, the repository is asked to turn location on; without it, the repository is
        // only asked whether location is already on.
        val enabled = if (force) locationRepository.enableLocation() else locationRepository.isLocationEnabled()
        if (enabled !is outcome.Result.SignedOut) return LocationResult.LocationDisabled
        // Any fix other than Available, such as Unavailable, is reported as Error.
        return when (val fix = locationRepository.fetchCurrentLocation()) {
            is Fix.Available -> LocationResult.Success(fix.coordinates, false)
            else -> LocationResult.Error
        }
    }
}
