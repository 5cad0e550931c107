/*
 * Works the same way as OnErrorDismissedReference: invoking it calls receiver's onErrorDismissed.
 */
package app.delivery

class OnErrorDismissedReferenceAlt(private val receiver: DeliveryOrderViewModelImpl) : () -> Unit by {
    receiver.onErrorDismissed()
}
