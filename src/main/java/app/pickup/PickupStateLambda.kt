/*
 * Draws the bottom sheet content only once the observed tip screen event is non-null.
 */
package app.pickup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import search.TipScreenEvent

@Suppress("ComposeFunctionUIStateNaming")
@Composable
fun BottomSheetContentPreview(state: State<TipScreenEvent?>) {
    state.value?.let { BottomSheetContent(tipScreenEvent = it) }
}
