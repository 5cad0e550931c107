/*
 * Scrolls a ScrollState so that its value ends at the element's vertical offset within its parent,
 * animating with a default spring.
 */
package prebooking

import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.math.roundToInt

class EditPrebookingScrollCoroutine(
    private val scrollState: ScrollState,
    private val coordinates: LayoutCoordinates
) {
    suspend fun run() {
        // With no parent the offset is 0, so the view scrolls back to the start; with y = 400 and
        // value = 150 it scrolls by 250.
        val y = coordinates.parentLayoutCoordinates?.localPositionOf(coordinates, Offset.Zero)?.y?.roundToInt() ?: 0
        scrollState.animateScrollBy((y - scrollState.value).toFloat(), SpringSpec<Float>())
    }
}
