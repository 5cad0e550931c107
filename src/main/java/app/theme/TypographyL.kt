package app.theme

import androidx.compose.ui.text.TextStyle

/** A screen title's style. */
val AppTypography.titleStyle: TextStyle get() = title
