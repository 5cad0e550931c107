/*
 * Starts a one-shot animation that moves a marker from its current position and rotation to a
 * target over the given duration. Per-frame updates go to MarkerAnimationListener.
 */
package map.driver

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import qa.PositionInterpolator

fun animateMarker(
    marker: Marker,
    endPosition: LatLng,
    animationDuration: Long,
    endRotation: Float?
) {
    // Start values are read once, at call time, and the listener interpolates from them.
    val startPosition: LatLng = marker.position // starting position
    val startRotation = marker.rotation

    val interpolator: PositionInterpolator = PositionInterpolator()
    // animatedFraction follows ValueAnimator's default accelerate-decelerate easing, so the marker
    // does not move at constant speed.
    val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F) // a value from 0 to 1
    valueAnimator.duration = animationDuration

    valueAnimator.addUpdateListener(
        MarkerAnimationListener(
            marker,
            interpolator,
            startPosition,
            endPosition,
            endRotation,
            startRotation
        )
    )

    valueAnimator.start()
}
