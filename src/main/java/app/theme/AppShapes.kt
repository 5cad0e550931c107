/*
 * Fixed rounded-corner shapes. AppTheme hands small, medium and dialog to Material as its small,
 * medium and large shapes.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object AppShapes {
    val small = RoundedCornerShape(4.dp)
    val medium = RoundedCornerShape(8.dp)
    val card = RoundedCornerShape(12.dp)
    val dialog = RoundedCornerShape(16.dp)
    val inputField = RoundedCornerShape(8.dp)
}
