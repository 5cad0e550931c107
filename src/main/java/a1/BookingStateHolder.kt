package a1

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

// R8-merged helper class; each member stands for the library function named beside it.
object BookingStateHolder {
    // androidx.compose.ui.text.font.Font(resId, weight)
    fun i(resId: Int, weight: FontWeight): Font = Font(resId, weight)

    // a label shown as a field's hint, without surrounding blanks
    fun sanitize(text: String): String = text.trim()
}
