/*
 * Alias names for Compose's FontWeight and FontFamily, properties on FontWeight's companion that
 * return four standard weights, and a factory that builds a FontFamily.
 */
package e2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

// Obfuscated names of androidx.compose.ui.text.font: FontWeight, FontFamily.
typealias b0_2 = FontWeight
/**
 * r_2 is also the function below, so r_2(fonts) builds FontFamily(fonts).
 */
typealias r_2 = FontFamily

// FontWeight.Light, Normal, SemiBold, Bold
val FontWeight.Companion.y: FontWeight get() = Light
val FontWeight.Companion.X: FontWeight get() = Normal
val FontWeight.Companion.Z: FontWeight get() = SemiBold
val FontWeight.Companion.D1: FontWeight get() = Bold

// FontFamily(fonts)
fun r_2(fonts: List<Font>): FontFamily = FontFamily(fonts)
