/*
 * Chooses a marker label's side: BOTTOM when the first point lies north of the second, TOP
 * otherwise, including equal latitudes.
 */
package app.booking.support

import geo.GeoCoordinates
import app.map.models.MapMarkerDirection as MapMarker

internal object SafePositionComparator : (GeoCoordinates, GeoCoordinates) -> MapMarker {
    override fun invoke(p1: GeoCoordinates, p2: GeoCoordinates): MapMarker {
        return if (p1.latitude > p2.latitude) MapMarker.BOTTOM else MapMarker.TOP
    }
}
