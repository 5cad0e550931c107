package prebooking

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins the element to the parent's start, end and bottom.
 */
object BottomConstraintsBuilder : (ConstrainScope) -> Unit {
    /**
     * Only start, end and bottom are linked, so the element keeps its own height at the bottom of
     * the parent.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        val startAnchor = parent.start
        constrainAs.start.linkTo(startAnchor)
        constrainAs.end.linkTo(parent.end)
        constrainAs.bottom.linkTo(parent.bottom)
    }
}
