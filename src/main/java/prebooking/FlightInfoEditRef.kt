/*
 * A no-argument callback that forwards each call to the view model's requestEditFlightInfo.
 */
package prebooking

class FlightInfoEditRef(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override operator fun invoke() { receiver.requestEditFlightInfo() }
}
