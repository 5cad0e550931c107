/*
 * No-argument callable that invokes the view model's onCloseRequested function value.
 */
package prebooking

class RequestEditPrebookingReference(private val viewModelReceiver: PreBookingViewModel) : () -> Unit {
    override fun invoke() = viewModelReceiver.onCloseRequested.invoke()
}
