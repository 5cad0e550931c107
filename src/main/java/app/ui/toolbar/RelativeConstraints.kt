/*
 * Fills the width from the parent's start to the given view's start, centered vertically in the
 * parent, so the view sits beside that reference.
 */
package app.ui.toolbar

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class RelativeConstraints(
    private val relativeView: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(refs: ConstrainScope) = with(refs) {
        start.linkTo(parent.start)
        end.linkTo(relativeView.start)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
