/*
 * The outcome of a location request: coordinates when a fix is available, or a single object
 * otherwise.
 */
package locationstate

import geo.GeoCoordinates

sealed class LocationResult {
    data class Available(val coordinates: GeoCoordinates) : LocationResult()
    object Unavailable : LocationResult()
}
