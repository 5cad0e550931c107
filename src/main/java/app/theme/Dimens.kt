/*
 * Constants set once, when the object is first accessed; they follow neither theme nor font scale.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Fixed sizes read outside composition (default arguments, constructor arguments).
object Dimens {
    val statusPadding: Dp = 8.dp
    val statusVerticalPadding: Dp = 4.dp
    /**
     * Equal to statusPadding, at 8 dp.
     */
    val spacingSmall: Dp = 8.dp
    val spacingMedium: Dp = 12.dp
    val spacingLarge: Dp = 16.dp
    val spacingXLarge: Dp = 24.dp
    val spacingXXLarge: Dp = 32.dp
    val iconSize: Dp = 24.dp
    val dividerHorizontalPadding: Dp = 24.dp
    /**
     * The height range of a payment list, from 56 to 320 dp.
     */
    val paymentListMinHeight: Dp = 56.dp
    val paymentListMaxHeight: Dp = 320.dp
}
