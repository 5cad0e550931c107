/*
 * Draws one grid cell: the tip at the given index, centred inside a vertically padded column.
 */
package app.tips.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.tipGridItemPadding
import bridator.TipItem

@Composable
fun tipGridItemsContent(tips: List<TipItem>, index: Int) {
    Column(
        modifier = Modifier.padding(vertical = tipGridItemPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The index must be within tips; tipGridContent only passes indices below tips.size.
            tipOption(tip = tips[index])
        }
    }
}
