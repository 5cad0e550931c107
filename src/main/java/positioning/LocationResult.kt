/*
 * Models four outcomes of a position request. Success carries the coordinates and an isFallback
 * flag, and the other three carry nothing.
 */
package positioning

import geo.GeoCoordinates

/** Outcome of asking for the device position. */
sealed class LocationResult {
    data class Success(val coordinates: GeoCoordinates, val isFallback: Boolean) : LocationResult()
    object PermissionDenied : LocationResult()
    object LocationDisabled : LocationResult()
    object Error : LocationResult()
}
