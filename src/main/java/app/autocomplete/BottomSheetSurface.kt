package app.autocomplete

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The surface a bottom-sheet action sits on: the given colour, in the model's shape (none: square corners). */
@Composable
fun BottomSheetSurface(modifier: Modifier, color: Color, style: Shape?, content: @Composable () -> Unit) =
    Surface(modifier = modifier, shape = style ?: RectangleShape, color = color, content = content)
