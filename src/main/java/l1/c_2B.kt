package l1

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier

// R8-merged helper class; each member stands for the library function named beside it.
object c_2 {
    // Modifier.animateContentSize() with its default spec
    fun j(modifier: Modifier): Modifier = modifier.animateContentSize()
}
