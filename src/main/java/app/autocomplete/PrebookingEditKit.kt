/*
 * Gives the prebooking edit screen its widgets: a titled value with an optional trailing icon, a
 * flight row, a payment method name, a banner message, and primary and secondary buttons. Each
 * widget reads only the state object it is given and draws nothing it cannot fill. The two button
 * functions draw nothing when the state is null, hidden or has empty text. Otherwise the primary
 * one hands the state to the two-argument PrimaryButton, and the secondary one draws a text button
 * itself.
 */
package app.autocomplete

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.paymentmethods.PaymentMethodItemModel
import app.search.MessageBannerModel
import app.theme.AppDimens
import app.theme.AppTheme
import flight.FlightInfoState
import search.ApplyButtonState
import search.CommentState
import toolbar.NavigationIcon

// The shared kit's parts in the forms the prebooking edit screen calls them.

/** A titled value (tappable when it has a click action) with an optional action icon after it. */
@Composable
fun ActionableText(modifier: Modifier = Modifier, enabled: Boolean, state: CommentState, label: NavigationIcon? = null) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The column takes all width left beside the icon. It reacts to taps only when the widget
        // is enabled and the state has an onClick, so an enabled state without one stays inert.
        Column(Modifier.weight(1f).clickable(enabled = enabled && state.onClick != null) { state.onClick?.invoke() }) {
            state.title?.let { Text(it, style = AppTheme.typography.caption) }
            Text(state.value)
            state.extraText?.let { Text(it, style = AppTheme.typography.caption) }
        }
        // The icon's own click depends only on enabled, not on state.onClick, so it can be
        // tappable while the text beside it is not.
        label?.let {
            // Without its own description the icon is described as title and value, e.g. "Pickup:
            // 10:30".
            Icon(painterResource(it.resId), contentDescription = it.contentDescription ?: "${state.title}: ${state.value}",
                tint = Color.Unspecified, modifier = Modifier.clickable(enabled = enabled, onClick = it.onClick))
        }
    }
}

/** The flight row: its title and arrival line; a tap runs its action. */
@Composable
fun AutocompleteHeader(modifier: Modifier = Modifier, info: FlightInfoState) =
    Column(modifier.clickable(onClick = info.clickAction)) {
        Text(info.header)
        // The arrival line appears only when description is non-null; the row's tap area covers
        // both lines.
        info.description?.let { Text(it, style = AppTheme.typography.caption) }
    }

/** A payment method's row: its name. */
@Composable
fun AutocompletePaymentItem(modifier: Modifier = Modifier, item: PaymentMethodItemModel) =
    Text(item.cellModel.title, modifier.padding(AppDimens.itemSpacing))

/** A banner's message. */
@Composable
fun ClickableModelButton(modifier: Modifier = Modifier, message: MessageBannerModel, maxLines: Int) =
    Text(message.state.text.text, modifier, maxLines = maxLines)

/** The primary button of [state] (nothing while there is none or it is hidden). */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, state: ApplyButtonState?, textColor: Color, backgroundColor: Color) {
    // A visible state with empty text counts as absent, so no empty button shape is laid out.
    state?.takeIf { it.isVisible && it.text.isNotEmpty() }?.let { PrimaryButton(modifier, buttonState = it) }
}

/** A text button for [state] (nothing while there is none or it is hidden). */
@Composable
fun SecondaryButton(modifier: Modifier = Modifier, state: ApplyButtonState?) {
    state?.takeIf { it.isVisible && it.text.isNotEmpty() }?.let {
        // The button is disabled while loading as well as when not enabled, so repeated taps
        // cannot fire onClick during a load.
        TextButton(onClick = it.onClick, modifier = modifier, enabled = it.isEnabled && !it.isLoading) { Text(it.text) }
    }
}
