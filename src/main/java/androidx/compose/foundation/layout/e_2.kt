package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

// Obfuscated size modifiers of androidx.compose.foundation.layout (Size.kt).
object e_2 {
    // Modifier.fillMaxWidth()
    fun g(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
