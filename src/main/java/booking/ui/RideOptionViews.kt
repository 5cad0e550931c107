/*
 * Draws a ride option as a tappable row: rideOptionItem wraps rideOptionDetails with a click
 * target and a trailing chevron. The details split into a weighted left column (name, capacity,
 * optional eta) and an end-aligned right column of price texts. Optional fields are left out
 * rather than drawn blank.
 */
package booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.theme.AppTheme
import models.RideOption
import theme.Dimens

/** Name and capacity on the left; price, original price, label and coupon on the right. */
@Composable
fun rideOptionDetails(rideOption: RideOption, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 lets the left column take whatever width the price column doesn't need, so long
        // names wrap instead of pushing the prices off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(rideOption.name, color = AppTheme.colors.textPrimary, style = AppTheme.typography.emphasis.body)
            Text(rideOption.capacity, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
            rideOption.eta?.let { Text(it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption) }
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(rideOption.price, color = AppTheme.colors.textPrimary, style = AppTheme.typography.emphasis.body)
            // The struck-through original price appears only when it is non-empty.
            if (rideOption.originalPrice.isNotEmpty()) {
                Text(rideOption.originalPrice, color = AppTheme.colors.textSecondary, textDecoration = TextDecoration.LineThrough, style = AppTheme.typography.caption)
            }
            Text(rideOption.priceLabel, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
            rideOption.coupon?.let { Text(it.value, color = AppTheme.colors.highlight, style = AppTheme.typography.caption) }
        }
    }
}

/** A ride option row that selects the option by id when tapped, with a chevron at its end. */
@Composable
fun rideOptionItem(rideOption: RideOption, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = !rideOption.isDisabled) { rideOption.onSelect(rideOption.id) }
            .padding(Dimens.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight keeps the chevron pinned to the row's end.
        rideOptionDetails(rideOption, Modifier.weight(1f))
        CouponPreviews.chevronContent(Modifier)
    }
}
