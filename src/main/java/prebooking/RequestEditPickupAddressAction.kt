/*
 * Function object whose invocation runs the view model's onCloseClicked callback.
 */
package prebooking

class RequestEditPickupAddressAction(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onCloseClicked.invoke()
    }
}
