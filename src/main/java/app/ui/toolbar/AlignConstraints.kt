/*
 * Constrains a view so its end edge meets the given reference's start edge and its top meets the
 * parent's top.
 */
package app.ui.toolbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class AlignConstraints(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(refs: ConstrainScope) = with(refs) {
        end.linkTo(reference.start)
        top.linkTo(parent.top)
    }
}
