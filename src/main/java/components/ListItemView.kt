/*
 * Picks a row layout from the item's runtime type. A header shows a title with an optional
 * subtitle at the right. A payment method shows icon, title, subtitle and a check mark when
 * selected. An action shows an icon and text.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.paymentmethods.PaymentMethodActionModel
import app.paymentmethods.PaymentMethodItemModel
import app.theme.AppDimens
import app.theme.AppTheme
import listcontent.TipHeaderState
import listitem.ListItemModel

/** One row of a payment method list: a section header, a method (tappable, marked when selected) or an action. */
@Composable
fun ListItemView(modifier: Modifier = Modifier, item: ListItemModel, divider: Boolean, index: Int) {
    // Used as a statement, so an item of any other ListItemModel type draws nothing. Rows are
    // clickable only when onSelect or onClick is non-null.
    when (item) {
        is TipHeaderState -> Row(modifier.padding(AppDimens.itemSpacing)) {
            Text(item.title, Modifier.weight(1f), style = AppTheme.typography.caption)
            item.subtitle?.let { Text(it, style = AppTheme.typography.caption) }
        }
        is PaymentMethodItemModel -> Row(modifier.clickable(enabled = item.cellModel.onSelect != null) { item.cellModel.onSelect?.invoke() }
            .padding(AppDimens.itemSpacing), verticalAlignment = Alignment.CenterVertically) {
            // Color.Unspecified as the tint keeps the icon's own colours instead of the content
            // colour, here and for the action icon below.
            item.cellModel.icon?.let { Icon(painterResource(it.resId), null, tint = Color.Unspecified) }
            Column(Modifier.weight(1f).padding(start = AppDimens.itemSpacing)) {
                Text(item.cellModel.title)
                item.cellModel.subtitle?.let { Text(it, style = AppTheme.typography.caption) }
            }
            // Selection shows only as the trailing check mark; the row's other styling is the same
            // either way.
            if (item.isSelected) Text("✓")
        }
        is PaymentMethodActionModel -> Row(modifier.clickable(enabled = item.onClick != null) { item.onClick?.invoke() }
            .padding(AppDimens.itemSpacing), verticalAlignment = Alignment.CenterVertically) {
            item.icon?.let { Icon(painterResource(it), null, tint = Color.Unspecified) }
            Text(item.text, Modifier.padding(start = AppDimens.itemSpacing))
        }
    }
}
