package prebooking

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Pins the element to the parent's start, end and top and stretches it down to the top of [constraintSet].
 */
class EditConstraintsBuilder(private val constraintSet: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * The height is fillToConstraints, so the element takes exactly the space between the parent
     * top and the top of constraintSet.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        val startAnchor = parent.start
        constrainAs.start.linkTo(startAnchor)
        constrainAs.end.linkTo(parent.end)
        constrainAs.top.linkTo(parent.top)
        constrainAs.bottom.linkTo(constraintSet.top)
        constrainAs.height = Dimension.fillToConstraints
    }
}
