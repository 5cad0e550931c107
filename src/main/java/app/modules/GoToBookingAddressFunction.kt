/*
 * Holds the booking coordinator as its single private property.
 */
package app.modules

import io.PlaceBookingCoordinatorImpl

class GoToBookingAddressFunction(private val receiver: PlaceBookingCoordinatorImpl)
