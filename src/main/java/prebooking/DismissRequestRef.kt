/*
 * A no-argument callback that forwards each call to the view model's requestDismiss.
 */
package prebooking

class DismissRequestRef(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override operator fun invoke() { receiver.requestDismiss() }
}
