package androidx.lifecycle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

// R8-merged helper class; each member stands for the library function named beside it.
object j1_2 {
    // Modifier.fillMaxWidth()
    fun B(modifier: Modifier): Modifier = modifier.fillMaxWidth()
}
