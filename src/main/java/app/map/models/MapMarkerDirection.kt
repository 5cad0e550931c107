/*
 * Tells whether a marker's card sits above or below its pin.
 */
package app.map.models

/** Side of the pin the marker's card is drawn on. */
enum class MapMarkerDirection {
    TOP,
    BOTTOM,
}
