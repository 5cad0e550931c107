/*
 * Suspending contract to check location settings, enable them, and read the current device
 * location.
 */
package location

import locationstate.LocationResult
import outcome.Result

interface LocationRepository {
    suspend fun isLocationEnabled(): Result
    suspend fun fetchCurrentLocation(): LocationResult
    suspend fun enableLocation(): Result
}
