/*
 * Zero-argument callback that calls requestDismiss on its bound edit view model, used when the
 * fetch error dialog is dismissed.
 */
package prebooking

import kotlin.jvm.internal.FunctionReferenceImpl

class FetchPreBookingDismissRef(receiver: EditPrebookingViewModel) : FunctionReferenceImpl(0, receiver, EditPrebookingViewModel::class.java, "requestDismiss", "requestDismiss()V", 0), () -> Unit {
    override fun invoke() {
        (receiver as EditPrebookingViewModel).requestDismiss()
    }
}
