package app.ui.toolbar

import androidx.constraintlayout.compose.ConstrainScope

// Pins the view to the parent's end edge and spans it vertically across the parent.
object CenterConstraints : Function1<ConstrainScope, Unit> {
    /**
     * With no start link, the view keeps its own width at the end edge. Top plus bottom centres it
     * vertically.
     */
    override fun invoke(refs: ConstrainScope) = with(refs) {
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
