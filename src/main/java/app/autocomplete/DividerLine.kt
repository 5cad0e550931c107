/*
 * Draws a thin, full-width indeterminate progress bar. Its colour arrives as packed Color bits in
 * a Long, and its height, side padding and corner radius as plain numbers. It is composed through
 * controller by calling the content lambda directly. LoadingIndicator hands a theme colour to
 * Divider in the same packed form.
 */
package app.autocomplete

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Loading line: an indeterminate progress bar in the given colour, [height] dp tall (lowered; set
 * bits 0x4 and 0x8 of defaultBits mean no side padding and square ends).
 */
@Suppress("UNCHECKED_CAST")
fun DividerLine(color: Long, height: Int, horizontalPadding: Int, cornerRadius: Float, controller: m0.i_2, changed: Int, defaultBits: Int) {
    // For example, defaultBits 0x4 gives padding 0 whatever horizontalPadding is, and defaultBits
    // 0xC also sets the radius to 0.
    val padding = if ((defaultBits and 0x4) != 0) 0 else horizontalPadding
    val radius = if ((defaultBits and 0x8) != 0) 0.0f else cornerRadius
    // The bar is held in a lambda and run through its two-argument invoke with controller and 0;
    // the cast is what lets this non-composable function draw it.
    val content: @Composable () -> Unit = {
        LinearProgressIndicator(
            modifier = Modifier.padding(horizontal = padding.dp).fillMaxWidth().height(height.dp).clip(RoundedCornerShape(radius.dp)),
            color = Color(color.toULong()),
        )
    }
    (content as Function2<m0.i_2, Int, Unit>).invoke(controller, 0)
}

/** The buttons' loading line (Divider) in the given colour. */
@Composable
fun LoadingIndicator(color: Color = AppTheme.colors.primary) = Divider(color.value.toLong(), currentComposer, 0)
