/*
 * Small building blocks for the menu and tip screens: a full-width clickable row that hosts a
 * label supplied by the caller, a coupon cell that puts a title over an optional subtitle, and a
 * padded section header whose text colour the caller picks. TipHeaderState is the plain value that
 * TipHeader reads. None of these composables keeps state of its own, so each one redraws straight
 * from its arguments.
 */
package app.autocomplete

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppDimens
import app.theme.AppTheme
import coupons.CouponContent

/** A header's title and optional subtitle. */
data class TipHeaderState(val title: String, val subtitle: String?)

/** A clickable menu row holding the given label. */
@Composable
fun MenuItem(modifier: Modifier = Modifier, label: @Composable () -> Unit, onClick: () -> Unit) {
    /**
     * The caller's modifier is chained last, after full width, the click handler and the minimum
     * height. It can add to these but cannot undo them, and any padding it adds lands inside the
     * clickable area.
     */
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).heightIn(min = AppDimens.menuItemHeight).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) { label() }
}

/** A cell's title over its optional subtitle. */
@Composable
fun CouponItem(content: CouponContent, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(text = content.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
        // With a null subtitle, only the title line is drawn.
        content.subtitle?.let { Text(text = it, color = AppTheme.textColors.secondary, style = AppTheme.typography.caption) }
    }
}

/** A section header: title and optional subtitle in the given colour. */
@Composable
fun TipHeader(selectedTip: TipHeaderState, textColor: Color, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(horizontal = AppDimens.screenPadding, vertical = AppDimens.padding)) {
        Text(text = selectedTip.title, color = textColor, style = AppTheme.typography.subtitle)
        selectedTip.subtitle?.let { Text(text = it, color = textColor, style = AppTheme.typography.caption) }
    }
}
