/*
 * Pops the booking screen's back stack by one entry.
 */
package app.modules

import io.PlaceBookingCoordinatorImpl

/** Goes back one step in the booking screen's navigation graph. */
class GoBackFunction(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() {
        // Does nothing when the coordinator finds no nav controller.
        receiver.findNavController()?.popBackStack()
    }
}
