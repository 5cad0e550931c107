/*
 * Layout helpers for picker fields. The first is a clickable row that passes each slot the
 * Modifier it should lay out with, and gives the content the spare width. The second is a
 * title-over-subtitle column.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTheme
import texts.TextModel

/** A tappable field row: a leading icon, its content and a trailing icon, each given the modifier it lays out with. */
@Composable
fun ClickableFieldLayout(modifier: Modifier = Modifier, leadingIcon: @Composable (Modifier) -> Unit, content: @Composable (Modifier) -> Unit,
                         trailingIcon: @Composable (Modifier) -> Unit, onClick: () -> Unit) =
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        leadingIcon(Modifier)
        // Only the content takes weight 1, so the icons keep their natural size at the two ends.
        content(Modifier.weight(1f))
        trailingIcon(Modifier)
    }

/** A title over its subtitle; the subtitle stands out when [emphasizeSubtitle]. */
@Composable
fun FieldText(text: TextModel, modifier: Modifier = Modifier, emphasizeSubtitle: Boolean = false, compact: Boolean = false) =
    Column(modifier) {
        // compact switches only the title to the caption style. The subtitle keeps the default
        // style and changes only to bold when emphasized.
        Text(text.title, style = if (compact) AppTheme.typography.caption else AppTheme.typography.body)
        text.subtitle?.let { Text(it, fontWeight = if (emphasizeSubtitle) FontWeight.Bold else null) }
    }
