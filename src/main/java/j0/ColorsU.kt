package j0

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Colors.onError
fun Colors.d(): Color = onError
