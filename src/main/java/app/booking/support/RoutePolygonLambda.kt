/*
 * Draws a curved arc between pickup and destination on the activity's map and records it in
 * activity.polygons. It finds a circle through both ends, samples 500 points along it and traces
 * them out and back as one outline. Returns null when there is no map, otherwise the result of
 * adding to polygons.
 */
package app.booking.support

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.maps.android.SphericalUtil.computeDistanceBetween
import com.google.maps.android.SphericalUtil.computeHeading
import com.google.maps.android.SphericalUtil.computeOffset
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import location.GeoCoordinates
import utils.color
import utils.dp
import utils.hasSufficientContrast

class RoutePolygonLambda(private val activity: BookingActivity) : (GeoCoordinates, GeoCoordinates) -> Boolean? {
    override fun invoke(
        pickupPosition: GeoCoordinates,
        destinationPosition: GeoCoordinates
    ): Boolean? {
        val googleMap = activity.googleMap ?: return null
        val polygons = activity.polygons
        val pickupLatLng = LatLng(pickupPosition.latitude, pickupPosition.longitude)
        val destinationLatLng = LatLng(destinationPosition.latitude, destinationPosition.longitude)
        val colorPrimary = Color(color(activity, com.stripe.android.R.attr.colorPrimary))
        val colorOnSurface = Color(color(activity, com.stripe.android.R.attr.colorOnSurface))
        val colorBackground = Color(color(activity, com.stripe.android.R.attr.colorSurface))
        // The primary color is drawn only when it contrasts enough with the surface color;
        // otherwise the on-surface color is used.
        val drawColor = (if (hasSufficientContrast(colorPrimary, colorBackground)) colorPrimary else colorOnSurface)
            .toArgb()
        var heading = computeHeading(pickupLatLng, destinationLatLng)
        val midCenter: LatLng
        val distance: Double
        // A negative heading makes the ends swap so the heading lies between 0 and 180 degrees;
        // heading + 90 then puts the circle center on the same geographic side whichever end is
        // the pickup.
        if (heading < 0) {
            distance = computeDistanceBetween(destinationLatLng, pickupLatLng)
            heading = computeHeading(destinationLatLng, pickupLatLng)
            midCenter = computeOffset(destinationLatLng, distance * 0.5, heading)
        } else {
            distance = computeDistanceBetween(pickupLatLng, destinationLatLng)
            midCenter = computeOffset(pickupLatLng, distance * 0.5, heading)
        }

        // The arc is a circle segment whose center lies perpendicular to the pickup-destination line
        val outerRadius = (1 + ROUTE_POLYGON_WIDTH_RATIO * ROUTE_POLYGON_WIDTH_RATIO) * distance * 0.5 /
                (2 * ROUTE_POLYGON_WIDTH_RATIO)
        val centerOffset = (1 - ROUTE_POLYGON_WIDTH_RATIO * ROUTE_POLYGON_WIDTH_RATIO) * distance * 0.5 /
                (2 * ROUTE_POLYGON_WIDTH_RATIO)
        val innerCenter = computeOffset(midCenter, centerOffset, heading + 90)
        val startHeading = computeHeading(innerCenter, pickupLatLng)
        val endHeading = computeHeading(innerCenter, destinationLatLng)
        val numPoints = 500
        // Points step by equal bearing fractions from the pickup bearing, the last stopping one
        // step short of the destination bearing.
        val degreeAngle = (endHeading - startHeading) / numPoints
        val polygon = PolygonOptions()
        val outerPoints = mutableListOf<LatLng>()
        for (i in 0 until numPoints) {
            val outerPoint = computeOffset(innerCenter, outerRadius, i * degreeAngle + startHeading)
            polygon.add(outerPoint)
            outerPoints.add(outerPoint)
        }
        // Re-adding the points in reverse down to index 1 returns the outline to its start, so it
        // encloses no area and only its stroke shows.
        for (i in outerPoints.size - 1 downTo 1) {
            polygon.add(outerPoints[i])
        }
        polygon.strokeColor(drawColor)
        polygon.strokeWidth(dp(3))
        val polygonAdded = googleMap.addPolygon(polygon)
        outerPoints.clear()
        return polygons.add(polygonAdded)
    }
}
/**
 * Bulge height as a fraction of half the pickup-destination distance.
 */
const val ROUTE_POLYGON_WIDTH_RATIO = 0.3
