package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Fixed sizes read outside composition (default arguments, constructor arguments).
object Dimens {
    val statusPadding: Dp = 8.dp
    val statusVerticalPadding: Dp = 4.dp
}
