package f0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Obfuscated androidx.compose.foundation.shape (RoundedCornerShape.kt).
object g_2 {
    // RoundedCornerShape(topStart = .dp, topEnd = .dp): only the top corners rounded
    fun c(topStart: Float, topEnd: Float): RoundedCornerShape = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)
}
