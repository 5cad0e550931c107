/*
 * Gives the elevation overlay provider a short alias and an extension that blends a background
 * colour for an elevation.
 */
package aa

import com.google.android.material.elevation.ElevationOverlayProvider

typealias a_2 = ElevationOverlayProvider

/** The background colour with the theme's elevation overlay for the given elevation. */
fun a_2.a(backgroundColor: Int, elevation: Float): Int = compositeOverlayIfNeeded(backgroundColor, elevation)
