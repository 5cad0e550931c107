/*
 * Semantics block that stores the given Measurer as the receiver's designInfoProvider, and the
 * file-level suppression is what lets this code reference those members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package prebooking

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// Measurer and designInfoProvider are internal to the ConstraintLayout library
class SemanticsBlock(private val semanticsProps: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = semanticsProps
    }
}
