package b1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

// R8-merged helper class; each member stands for the library function named beside it.
object z_2 {
    // Modifier.clip(shape)
    fun p(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    // dimensionResource(id), lowered: the dp value as a float
    @Suppress("UNCHECKED_CAST")
    fun x(id: Int, composer: Composer): Float {
        val read: @Composable () -> Dp = { dimensionResource(id) }
        return (read as Function2<Composer, Int, Dp>).invoke(composer, 0).value
    }
}
