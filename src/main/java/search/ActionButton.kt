package search

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/** An icon button with a label under or beside it, drawn on the given background colour. */
data class ActionButton(
    @DrawableRes val icon: Int,
    val label: String,
    val color: Color = Color.Unspecified,
    val onClick: () -> Unit,
)
