package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// More obfuscated size modifiers of androidx.compose.foundation.layout (Size.kt); dp values as floats.

// Modifier.defaultMinSize(minWidth, minHeight) with its default mask (bit 1 = minWidth, bit 2 = minHeight unspecified)
fun e_2.b(modifier: Modifier, minWidth: Float, minHeight: Float, defaults: Int): Modifier =
    modifier.defaultMinSize(
        minWidth = if (defaults and 1 != 0) Dp.Unspecified else minWidth.dp,
        minHeight = if (defaults and 2 != 0) Dp.Unspecified else minHeight.dp,
    )

// Modifier.fillMaxHeight(fraction)
fun e_2.c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)
