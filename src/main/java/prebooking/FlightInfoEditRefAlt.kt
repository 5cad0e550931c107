/*
 * Works the same as FlightInfoEditRef: each call forwards to requestEditFlightInfo on the view
 * model.
 */
package prebooking

class FlightInfoEditRefAlt(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override operator fun invoke() { receiver.requestEditFlightInfo() }
}
