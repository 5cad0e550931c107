/*
 * Aliases Alignment and adds a_3, which returns its companion itself, and n, which returns
 * CenterHorizontally.
 */
package y0

import androidx.compose.ui.Alignment

// Obfuscated androidx.compose.ui.Alignment; y0.a_2.a_3 is its companion.
typealias a_2 = Alignment

val Alignment.Companion.a_3: Alignment.Companion get() = this
// Alignment.CenterHorizontally
val Alignment.Companion.n: Alignment.Horizontal get() = CenterHorizontally
