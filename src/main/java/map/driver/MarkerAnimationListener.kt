/*
 * On each animation frame, moves a map marker along the great-circle path between two fixed
 * points, using spherical linear interpolation driven by the animated fraction. When a target
 * rotation is given, the marker also turns toward it the shorter way round. The endpoints and the
 * starting rotation are captured at construction, so each frame is computed from them alone and
 * not from the marker's current state.
 */
package map.driver

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import qa.PositionInterpolator
import kotlin.math.sin
import kotlin.math.sqrt

internal class MarkerAnimationListener(
    val marker: Marker,
    val interpolator: PositionInterpolator,
    val startPosition: LatLng,
    val endPosition: LatLng,
    val endRotation: Float?,
    val startRotation: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val start = startPosition
        val end = endPosition

        val t: Float = animator.animatedFraction

        val lat1 = Math.toRadians(start.latitude)
        val lng1 = Math.toRadians(start.longitude)
        val lat2 = Math.toRadians(end.latitude)
        val lng2 = Math.toRadians(end.longitude)

        // These cosines are reused by the haversine angle below and by the cartesian blend.
        val cosLat1 = Math.cos(lat1)
        val cosLat2 = Math.cos(lat2)

        // Compute the angle between the two points.
        val angle = 2 * Math.asin(
            sqrt(
                Math.pow(Math.sin((lat1 - lat2) / 2), 2.0) +
                        cosLat1 * cosLat2 * Math.pow(sin((lng1 - lng2) / 2), 2.0)
            )
        )

        // How far along the great circle between the two points are we?
        val sinAngle = sin(angle)
        val interpolatedPosition: LatLng
        // A near-zero sine would make the weights a and b divide by almost zero; this branch also
        // catches antipodal points, which stay at the start.
        if (sinAngle < 0.000001) {
            // Points too close together: keep the starting position
            interpolatedPosition = start
        } else {
            // Slerp weights are 1 and 0 at t=0 and 0 and 1 at t=1, so the marker lands exactly on
            // the endpoints.
            val a = sin((1 - t) * angle) / sinAngle
            val b = sin(t * angle) / sinAngle

            // Compute the cartesian coordinates of our point between the start and end.
            val x = a * cosLat1 * Math.cos(lng1) + b * cosLat2 * Math.cos(lng2)
            val y = a * cosLat1 * Math.sin(lng1) + b * cosLat2 * Math.sin(lng2)
            val z = a * sin(lat1) + b * sin(lat2)

            // The blended point is not unit length, but atan2 only needs ratios to recover
            // latitude and longitude.
            val lat = Math.atan2(z, sqrt(x * x + y * y))
            val lng = Math.atan2(y, x)

            // Convert back to latitude and longitude
            interpolatedPosition = LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
        }
        marker.position = interpolatedPosition

        endRotation?.let {
            val t = animator.animatedFraction

            val endRotation =
                run {
                    // Normalizes the turn into 0..360 and then into (-180,180]: a start of 350 and
                    // an end of 10 gives 20, so the marker turns 20 degrees rather than 340 the
                    // other way.
                    val relativeEndRotation = (it - startRotation + 360) % 360

                    if (relativeEndRotation <= 180.0f) relativeEndRotation
                    else relativeEndRotation - 360
                }

            val interpolatedRotation = t * endRotation + startRotation
            // Wraps the value back into range: halfway from 350 toward 10 gives 360, which is
            // stored as 0.
            marker.rotation = (interpolatedRotation + 360) % 360
        }
    }

}
