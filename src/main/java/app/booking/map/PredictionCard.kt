/*
 * Defines a Shape for marker chips. The outline is one path holding a rounded rectangle and a
 * triangular pointer. The pointer's height is taken out of the given size, so the whole shape,
 * pointer included, fits the bounds.
 */
package app.booking.map

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A marker chip's shape: a rounded rectangle with a small triangular pointer at the middle of its
 * top edge ([pointerOnTop]) or bottom edge, [pointerHeight] pixels tall, inside the bounds.
 */
class PredictionCard(
    private val topStart: CornerSize,
    private val topEnd: CornerSize,
    private val bottomEnd: CornerSize,
    private val bottomStart: CornerSize,
    private val pointerHeight: Float,
    private val pointerOnTop: Boolean
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // With a 100x60 size, pointerHeight 10 and the pointer at the bottom, the body runs from y
        // 0 to 50 and the pointer from 50 to 60.
        val top = if (pointerOnTop) pointerHeight else 0f
        val bottom = if (pointerOnTop) size.height else size.height - pointerHeight
        val body = Size(size.width, bottom - top)
        // Corner sizes are resolved against the body's size, not the full size, so percentage
        // corners ignore the pointer's height.
        fun radius(corner: CornerSize) = CornerRadius(corner.toPx(body, density))
        // In right-to-left layouts start and end swap, so topStart becomes the top-right corner.
        val rtl = layoutDirection == LayoutDirection.Rtl
        val path = Path()
        path.addRoundRect(
            RoundRect(
                0f, top, size.width, bottom,
                topLeftCornerRadius = radius(if (rtl) topEnd else topStart),
                topRightCornerRadius = radius(if (rtl) topStart else topEnd),
                bottomRightCornerRadius = radius(if (rtl) bottomStart else bottomEnd),
                bottomLeftCornerRadius = radius(if (rtl) bottomEnd else bottomStart)
            )
        )
        val centre = size.width / 2
        val pointer = Path()
        if (pointerOnTop) {
            // The pointer's base is twice pointerHeight wide, centred on the width. In the example
            // it runs from x 40 to 60 with its tip at x 50.
            pointer.moveTo(centre - pointerHeight, top)
            pointer.lineTo(centre, 0f)
            pointer.lineTo(centre + pointerHeight, top)
        } else {
            pointer.moveTo(centre - pointerHeight, bottom)
            pointer.lineTo(centre, size.height)
            pointer.lineTo(centre + pointerHeight, bottom)
        }
        pointer.close()
        // The pointer is added to the same path and shares the body's edge, so it fills as one
        // outline. Outline.Generic is needed because the result is no plain rounded rectangle.
        path.addPath(pointer)
        return Outline.Generic(path)
    }
}
