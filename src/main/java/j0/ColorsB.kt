package j0

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Obfuscated getters of androidx.compose.material.Colors (named in the alphabetical order of the
// getters: a background, b error, ..., g onSurface, h primary, ..., j secondary, l surface).
fun Colors.h(): Color = primary
