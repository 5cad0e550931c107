/*
 * Keeps the booking coordinator as its single private property.
 */
package app.modules

import io.PlaceBookingCoordinatorImpl

class GoToRideCompletionFunction(private val receiver: PlaceBookingCoordinatorImpl)
