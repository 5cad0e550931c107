/*
 * Layout callback that stores the element's measured width in pixels into a shared IntRef and
 * overwrites it on each layout.
 */
package app.tip.posttrip

import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Ref

internal class WidthCaptureLambda(private val widthRef: Ref.IntRef) : (LayoutCoordinates) -> Unit {
	override fun invoke(p1: LayoutCoordinates)
	{
		@Suppress("NAME_SHADOWING") val widthRef = widthRef
		val width = p1.size.width
		widthRef.element = width
	}
}
