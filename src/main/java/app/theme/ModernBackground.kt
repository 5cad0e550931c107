package app.theme

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/** A raised card look: a soft shadow in the medium rounded shape. */
fun Modifier.modernBackground(): Modifier = shadow(elevation = 2.dp, shape = AppShapes.medium)
