/*
 * Layout callback that, each time it receives coordinates, launches a coroutine in the given scope
 * to scroll toward that layout's position.
 */
package prebooking

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditPrebookingLayoutCallback(
    private val scrollState: ScrollState,
    private val scope: CoroutineScope
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Each call starts its own coroutine, and none is cancelled here, so several scrolls can
        // overlap.
        scope.launch { EditPrebookingScrollCoroutine(scrollState, coordinates).run() }
    }
}
