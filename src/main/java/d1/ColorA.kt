package d1

import androidx.compose.ui.graphics.Color

// Obfuscated androidx.compose.ui.graphics.Color; lowered code holds colours as their packed Long.
typealias t_2 = Color

// Color.Transparent (judged from its use: the fill of an outlined button when none is given)
val Color.Companion.h: Long get() = Transparent.value.toLong()
