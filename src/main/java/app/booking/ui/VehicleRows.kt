/*
 * Draws the vehicle list from OfferItem values. BookingItem renders one selectable row, and
 * BookingCard renders the picked vehicle's details in the colours BookingDetails holds. Taps
 * travel back only through each item's onAction with its id, and the rows keep no state of their
 * own.
 */
package app.booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.booking.offers.OfferItem
import app.theme.AppTypography
import com.belronex.unitedtaxis.R

/** The colours of a vehicle's card. */
data class BookingDetails(val backgroundColor: Color, val textColor: Color)

/** A vehicle of the list: its picture and name, the picked one ticked; a tap picks it. */
@Composable
fun BookingItem(modifier: Modifier = Modifier, item: OfferItem) {
    /**
     * clickable comes before padding, so the 12 dp above and below the row also take the tap; with
     * no onAction the row still reacts, but nothing happens.
     */
    Row(modifier.fillMaxWidth().clickable { item.onAction?.invoke(item.id) }.padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Without an icon the texts start at the row's edge.
        item.iconRes?.let { Icon(painterResource(it), contentDescription = null, Modifier.size(32.dp)) }
        // The weight gives the texts all the width left over, which pushes the tick to the far
        // end.
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(item.name, style = AppTypography.body)
            item.subtitle?.let { Text(it, style = AppTypography.caption) }
        }
        if (item.selected) Icon(painterResource(R.drawable.ic_confirm), contentDescription = null)
    }
}

/** The picked vehicle's card: its name, seats, ETA, fare and the promo code's discount; [divider] spaces a fee notice under it. */
@Composable
fun BookingCard(modifier: Modifier = Modifier, bookingItem: OfferItem, details: BookingDetails, divider: Dp?) {
    Column(modifier.fillMaxWidth().padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(bookingItem.name, style = AppTypography.body, color = details.textColor)
                // Null seats and a null or empty ETA are dropped: seats "4" with ETA "" shows only
                // "4".
                listOfNotNull(bookingItem.seats, bookingItem.eta?.takeIf { it.isNotEmpty() }).forEach {
                    Text(it, style = AppTypography.caption, color = details.textColor)
                }
            }
            // Fare sits over discount, aligned to the card's right edge; each shows only when set.
            Column(horizontalAlignment = Alignment.End) {
                bookingItem.fare?.let { Text(it, style = AppTypography.body, color = details.textColor) }
                bookingItem.discount?.let { Text(it, style = AppTypography.caption, color = details.textColor) }
            }
        }
        // A null divider adds no space at all.
        divider?.let { Spacer(Modifier.height(it)) }
    }
}
