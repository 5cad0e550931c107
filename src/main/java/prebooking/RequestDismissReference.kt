/*
 * No-argument callable that forwards to requestDismiss on PreBookingViewModel.
 */
package prebooking

class RequestDismissReference(private val viewModelReceiver: PreBookingViewModel) : () -> Unit {
    override fun invoke() = with(viewModelReceiver) { requestDismiss() }
}
