/*
 * Adds one lazy grid cell per tip, each drawn by tipGridItemsContent from its index.
 */
package app.tips.compose

import androidx.compose.foundation.lazy.grid.LazyGridScope
import bridator.TipItem

fun LazyGridScope.tipGridContent(tips: List<TipItem>) {
    items(tips.size) { index ->
        tipGridItemsContent(tips, index)
    }
}
