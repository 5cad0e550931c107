package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Obfuscated padding modifiers of androidx.compose.foundation.layout (Padding.kt); dp values as floats.
object d_2 {
    // Modifier.padding(horizontal, vertical) with its default mask (bit 1 = horizontal, bit 2 = vertical default)
    fun f(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
        )
}
