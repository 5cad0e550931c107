package units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** A length in dp as pixels at this density. */
fun Density.dpToPx(value: Int): Float = value.dp.toPx()
