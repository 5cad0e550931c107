/*
 * Aliases Density and exposes Density.fontScale and TextUnit.value as plain functions.
 */
package l2

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

// Obfuscated names of androidx.compose.ui.unit: Density, TextUnit members.
typealias c_2 = Density

// Density.fontScale
fun Density.k0(): Float = fontScale

object m_2 {
    // TextUnit.value
    fun c(unit: TextUnit): Float = unit.value
}
