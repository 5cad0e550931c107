package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A border of the given width in dp, in a colour given as its packed value. */
fun borderStroke(width: Int, color: Long): BorderStroke =
    BorderStroke(width.dp, Color(color.toULong()))
