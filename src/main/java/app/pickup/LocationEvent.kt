package app.pickup

/**
 * What the booking screen tells its pickup page about the pickup's location: why no usable location
 * or no service is there (each shows its banner), or that the pickup is covered.
 */
sealed class LocationEvent {
    /** The pickup lies outside the service's coverage area. */
    object CoverageUnavailable : LocationEvent()
    /** Location services are off. */
    object LocationError : LocationEvent()
    /** Only an approximate (default) location was had. */
    object PreciseLocationError : LocationEvent()
    /** The location permission is refused. */
    object LocationErrorWithAction : LocationEvent()
    /** The location could not be read. */
    object GpsError : LocationEvent()
    /** The pickup is in the coverage area. */
    object CoverageAvailable : LocationEvent()
}
