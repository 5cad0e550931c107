/*
 * Rows of the offer page, each drawn straight from its model. The selected offer shows an icon,
 * name, seats, estimate and a price column. The payment method is a clickable stack of lines. The
 * booking button is built on PrimaryButton and is enabled only when both the given flag and the
 * state's own flag are true, so enabled false overrides an enabled state.
 */
package app.autocomplete

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.offeritems.OfferItemModel
import app.paymentmethods.PaymentMethodItemModel
import app.theme.AppTypography
import com.belronex.unitedtaxis.R
import search.ApplyButtonState

// The offer page's rows: the chosen offer, the payment method and the booking button.

/** The chosen offer: its vehicle, seats, fare (with a promo code's discount) and Change when there are others. */
@Composable
fun Offer(offer: OfferItemModel, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The 40dp vehicle icon is decorative and has no content description.
        Icon(painterResource(offer.iconRes), contentDescription = null, Modifier.size(40.dp))
        // Weight 1f lets the name column take whatever width the icon, the price column and the
        // Change button leave.
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(offer.name, style = AppTypography.body)
            Text(offer.seatsLabel, style = AppTypography.caption)
            offer.estimateLabel?.let { Text(it, style = AppTypography.caption) }
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(offer.price, style = AppTypography.body)
            // The discount and price-detail lines appear only when they are set.
            offer.discount?.let { Text(it, style = AppTypography.caption) }
            offer.priceDetail?.let { Text(it, style = AppTypography.caption) }
        }
        // Change appears only when onChangeClick is set, and it passes the offer's id back to that
        // callback.
        offer.onChangeClick?.let { onChange ->
            TextButton(onClick = { onChange(offer.id) }) { Text(stringResource(R.string.offer_change_vehicle)) }
        }
    }
}

/** The payment method's row: what pays, and a tap to choose another. */
@Composable
fun ButtonLabels(modifier: Modifier = Modifier, priceDTO: PaymentMethodItemModel) {
    val cell = priceDTO.cellModel
    // Taps are enabled only when onSelect is set. The subtitle and footnote lines are left out
    // when null.
    Column(modifier.fillMaxWidth().clickable(enabled = cell.onSelect != null) { cell.onSelect?.invoke() }.padding(vertical = 12.dp)) {
        Text(cell.title, style = AppTypography.body)
        cell.subtitle?.let { Text(it, style = AppTypography.caption) }
        cell.footnote?.let { Text(it, style = AppTypography.caption) }
    }
}

/** The primary button, in the state given (its haptics are the platform's click feedback). */
@Composable
fun ButtonWithHaptics(modifier: Modifier = Modifier, buttonState: ApplyButtonState, enabled: Boolean) =
    PrimaryButton(modifier, buttonState.copy(isEnabled = enabled && buttonState.isEnabled))
