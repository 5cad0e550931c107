package search

import androidx.compose.ui.graphics.Shape

/**
 * A button on a bottom sheet: its icon, whether work is in progress, the tap action, the shape of
 * the surface it sits on and its label.
 */
data class BottomSheetModel(
    val icon: BottomSheetIcon? = null,
    val isProgressing: Boolean = false,
    val action: () -> Unit = {},
    val surfaceStyle: Shape? = null,
    val buttonText: String = "",
    val searchState: SearchState? = null,
)
