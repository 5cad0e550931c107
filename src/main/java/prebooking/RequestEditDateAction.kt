/*
 * Function object that, when invoked, runs the view model's onBackPressed callback.
 */
package prebooking

class RequestEditDateAction(private val receiver: EditPrebookingViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onBackPressed.invoke()
    }
}
