/*
 * Holds the booking coordinator as its only private property.
 */
package app.modules

import io.PlaceBookingCoordinatorImpl

class GoToCancelFunction(private val receiver: PlaceBookingCoordinatorImpl)
