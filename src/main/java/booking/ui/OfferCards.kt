/*
 * Two Compose pieces for the booking screen: a horizontal list of fleet options and a notice row.
 * Both only render what they are given. Picking a fleet and closing a notice go back through
 * callbacks held in the items themselves, so the caller's state decides what is marked or removed
 * on the next recomposition.
 */
package booking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.offeritems.PromoOption
import app.theme.AppTypography
import com.belronex.unitedtaxis.R
import search.InfoMessage
import theme.Dimens

/** The fleets to choose from, the chosen one marked. */
@Composable
fun fleetList(modifier: Modifier = Modifier, methods: List<PromoOption>) {
    LazyRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.chipSpacing)) {
        // Items are keyed by position, so reordering the list recomposes rows by index.
        items(methods) { fleet ->
            TextButton(onClick = { fleet.onToggle(fleet.id) }) {
                // A chosen fleet is marked only by a leading check mark in its label, not by
                // another style.
                Text(if (fleet.isSelected) "✓ ${fleet.title}" else fleet.title, style = AppTypography.body)
            }
        }
    }
}

/** A notice card (a surge, a partner fleet), with its close button when it can be closed. */
@Composable
fun bookingCard(modifier: Modifier = Modifier, promotion: InfoMessage) {
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the title all the width left over, which keeps the close button at the
        // row's end.
        Text(promotion.content.title, Modifier.weight(1f), style = AppTypography.body)
        // With no delete action the notice has no close button and cannot be closed from here.
        promotion.content.deleteAction?.let { close ->
            IconButton(onClick = close) { Icon(painterResource(R.drawable.ic_clear), contentDescription = null) }
        }
    }
}
