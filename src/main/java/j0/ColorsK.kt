/*
 * Extension getters that return a Colors' onSurface and secondary colours.
 */
package j0

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// More obfuscated getters of Colors (order in ColorsB.kt): g onSurface, j secondary.
fun Colors.g(): Color = onSurface
fun Colors.j(): Color = secondary
