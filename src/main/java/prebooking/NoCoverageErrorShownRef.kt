/*
 * Zero-argument callback that calls trackNoCoverageErrorShown on its bound edit view model, and
 * its reference metadata carries the same name and signature.
 */
package prebooking

import kotlin.jvm.internal.FunctionReferenceImpl

class NoCoverageErrorShownRef(receiver: EditPrebookingViewModel) : FunctionReferenceImpl(0, receiver, EditPrebookingViewModel::class.java, "trackNoCoverageErrorShown", "trackNoCoverageErrorShown()V", 0), () -> Unit {
    override fun invoke() {
        (receiver as EditPrebookingViewModel).trackNoCoverageErrorShown()
    }
}
