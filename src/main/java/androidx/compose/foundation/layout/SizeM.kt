package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

// More of the obfuscated size modifiers (e_2, Size.kt), as the menu screen calls them.

// Modifier.fillMaxHeight()
fun e_2.d(modifier: Modifier): Modifier = modifier.fillMaxHeight()

// Modifier.fillMaxWidth(fraction)
fun e_2.f(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
