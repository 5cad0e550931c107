/*
 * Names the two coverage outcomes as aliases of the pickup page's location events, so both screens
 * share one event type.
 */
package app.booking.status

import app.pickup.LocationEvent

/** The coverage check's outcome, as the booking screen posts it to the pickup page. */
object BookingResult {
    val SUCCESS: LocationEvent = LocationEvent.CoverageAvailable
    val FAILURE: LocationEvent = LocationEvent.CoverageUnavailable
}
