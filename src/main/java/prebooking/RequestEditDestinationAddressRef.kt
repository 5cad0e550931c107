/*
 * Zero-argument callback that runs the onEditDestinationAddress handler of its bound edit view
 * model, and a receiver of another type fails the cast.
 */
package prebooking

import kotlin.jvm.internal.FunctionReferenceImpl

class RequestEditDestinationAddressRef(receiver: Any) : FunctionReferenceImpl(0, receiver, EditPrebookingViewModel::class.java, "requestEditDestinationAddress", "requestEditDestinationAddress()V", 0), () -> Unit {

    override fun invoke() {
        (receiver as EditPrebookingViewModel).onEditDestinationAddress.invoke()
    }
}
