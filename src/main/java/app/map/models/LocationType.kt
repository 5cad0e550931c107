/*
 * Tags a map place as the pickup, the destination or a job marker.
 */
package app.map.models

/** What a place on the map is: the pickup, the destination, or a marker of a nearby job. */
enum class LocationType {
    PICKUP,
    DESTINATION,
    MARKER,
}
