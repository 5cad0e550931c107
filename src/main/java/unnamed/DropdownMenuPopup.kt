/*
 * Shows a dropdown menu in a Popup, driven by the expanded flag. A remembered
 * MutableTransitionState tracks the menu's visibility, and DropdownMenuContent animates the menu
 * from a transform origin that the position provider computes from the parent and menu bounds.
 * index, modifier and content are passed through to DropdownMenuContent unchanged.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.stripe.android.ui.core.elements.menu.DropdownMenuContent
import com.stripe.android.ui.core.elements.menu.DropdownMenuPositionProvider
import com.stripe.android.ui.core.elements.menu.calculateTransformOrigin

@Composable
fun show(
    expanded: Boolean,
    index: Int,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: ColumnScope.() -> Unit
) {
    val expandedStates = remember { MutableTransitionState(false) }
    // This runs on every recomposition, so the transition's target follows the caller's flag while
    // currentState lags behind until the animation settles.
    expandedStates.targetState = expanded

    // The popup stays composed while the menu is shown or still animating
    if (expandedStates.currentState || expandedStates.targetState) {
        // The position provider's callback writes the origin here each time it places the popup,
        // and DropdownMenuContent reads the latest value from this state.
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val density = LocalDensity.current

        val popupPositionProvider = DropdownMenuPositionProvider(
            offset,
            density,
            { parentBounds, menuBounds ->
                transformOriginState.value = calculateTransformOrigin(parentBounds, menuBounds)
            }
        )

        Popup(
            popupPositionProvider,
            onDismissRequest,
            properties
        ) {
            DropdownMenuContent(
                expandedStates,
                transformOriginState,
                index,
                modifier,
                content
            )
        }
    }
}
