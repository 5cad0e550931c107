/*
 * Draws one tip as a Material button. It is enabled only when the tip is selectable and uses the
 * primary colour when selected, the surface colour otherwise. A tap runs a TipActionInvoker built
 * for that tip.
 */
package app.tips.compose

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.theme.AppTheme
import bridator.TipItem

/** One tip of the grid as a button: filled when selected, tap runs the tip's action. */
@Composable
fun tipOption(tip: TipItem) {
    // The invoker is remembered per tip, so a new tip instance gets a new click handler.
    Button(
        onClick = remember(tip) { TipActionInvoker(tip) },
        enabled = tip.selectable,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (tip.isSelected) AppTheme.colors.primary else AppTheme.colors.surface
        ),
    ) {
        tipButtonContent(tip)
    }
}
