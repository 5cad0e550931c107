/*
 * Building blocks for booking cards. BookingCardLayout arranges an optional icon, a header,
 * optional side content and an optional menu button in one row, giving each slot the Modifier it
 * must use. CardTextItem draws a title over a subtitle in the colours of a CardColors.
 * BookingCardFooter feeds a booking's details into CardTextItem, right-aligned.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import listitem.TextItemModel
import models.BookingModel

/** Colours of a card: its background, title, subtitle and accent. */
data class CardColors(
    val containerColor: Color,
    val contentColor: Color,
    val secondaryColor: Color = contentColor,
    val accentColor: Color = contentColor,
)

/** A title over a subtitle, in the card's colours. */
@Composable
fun CardTextItem(
    modifier: Modifier,
    model: TextItemModel,
    colors: CardColors,
    textDecoration: TextDecoration? = null,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    textAlign: TextAlign = TextAlign.Start,
) {
    Column(modifier = modifier, horizontalAlignment = horizontalAlignment) {
        // The title is cut to one line with an ellipsis; the subtitle may wrap to two lines and is
        // the only text that takes textDecoration.
        model.title?.let {
            Text(it, color = colors.contentColor, textAlign = textAlign, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTypography.emphasis.body)
        }
        model.subtitle?.let {
            Text(it, color = colors.secondaryColor, textAlign = textAlign, textDecoration = textDecoration, maxLines = 2, overflow = TextOverflow.Ellipsis, style = AppTypography.regular.caption)
        }
    }
}

/** A card row: optional icon, the header with optional content beside it, and an optional menu button. */
@Composable
fun BookingCardLayout(
    modifier: Modifier,
    icon: (@Composable (Modifier) -> Unit)?,
    header: @Composable (Modifier) -> Unit,
    content: (@Composable (Modifier) -> Unit)?,
    textStyle: Dp? = null,
    onMenuClick: (() -> Unit)? = null,
) {
    // textStyle is used as the row's minimum height in Dp; null gives Dp.Unspecified, so the row
    // sizes to its content.
    Row(
        modifier = modifier.fillMaxWidth().defaultMinSize(minHeight = textStyle ?: Dp.Unspecified),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon?.invoke(Modifier)
        // Only the header gets weight 1, so the icon, content and menu keep their natural width
        // and the header fills the rest.
        header(Modifier.weight(1f))
        content?.invoke(Modifier)
        // The menu icon appears only when onMenuClick is given. Because padding comes after
        // clickable, the 8dp sits inside the tap area and enlarges it.
        onMenuClick?.let {
            Icon(Icons.Filled.MoreVert, contentDescription = null, modifier = Modifier.clickable(onClick = it).padding(8.dp))
        }
    }
}

/** The details column of a booking card. */
@Composable
fun BookingCardFooter(modifier: Modifier, model: BookingModel) {
    // Both colours are Unspecified, so the texts fall back to the colour from their style or
    // surroundings. secondaryColor and accentColor default to that same contentColor.
    CardTextItem(
        modifier.padding(horizontal = 8.dp),
        TextItemModel(title = model.detailsTitle, subtitle = model.detailsSubtitle),
        CardColors(Color.Unspecified, Color.Unspecified),
        horizontalAlignment = Alignment.End,
        textAlign = TextAlign.End
    )
}
