/*
 * Sealed, so implementations must live in this package and module, and only these can be route
 * ends.
 */
package app.map.models

import geo.GeoCoordinates

sealed interface MapMarker {
    val position: GeoCoordinates?
}
