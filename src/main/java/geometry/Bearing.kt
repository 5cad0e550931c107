/*
 * Computes the starting direction of the great-circle path between two points, measured from north
 * with east positive.
 */
package geometry

import geo.GeoCoordinates
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** Initial bearing in degrees (-180..180) from [from] towards [to]; null without [to]. */
fun calculateBearing(from: GeoCoordinates, to: GeoCoordinates?): Double? {
    if (to == null) return null
    val lat1 = Math.toRadians(from.latitude)
    val lat2 = Math.toRadians(to.latitude)
    val dLon = Math.toRadians(to.longitude - from.longitude)
    val y = sin(dLon) * cos(lat2)
    val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
    // E.g. from (0,0) to (0,1): y is positive and x is 0, giving 90 (east); to (0,-1) gives -90,
    // and to (1,0) gives 0.
    return Math.toDegrees(atan2(y, x))
}
