/*
 * Wraps content so that, when enabled, it can be swiped from end to start. Each swipe is reported
 * through onSwipe, and the row then returns to rest; when disabled, the content is drawn
 * unchanged.
 */
package app.autocomplete

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToDelete(
    enabled: Boolean,
    onSwipe: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    // Held in mutable state so that swapping in a fresh DismissState recomposes SwipeToDismiss
    // back at rest.
    val dismissState = remember { mutableStateOf(DismissState(DismissValue.Default)) }
    // Reports whether the item was swiped away, then resets the state for the next swipe
    LaunchedEffect(dismissState.value.currentValue) {
        // Also runs once on first composition with false. After a swipe it reports true, and the
        // reset turns the key back to Default, so a false report follows.
        onSwipe(dismissState.value.currentValue != DismissValue.Default)

        dismissState.value = DismissState(DismissValue.Default)
    }

    if (enabled)
        SwipeToDismiss(
            state = dismissState.value,
            directions = setOf(DismissDirection.EndToStart),
            background = {
            },
            dismissContent = {
                content()
            }
        )
    else
        content()
}
