/*
 * Lets the view model's onErrorDismissed be passed on as a no-argument callback.
 */
package app.delivery

class OnErrorDismissedReference(private val receiver: DeliveryOrderViewModelImpl) : () -> Unit by {
    receiver.onErrorDismissed()
}
