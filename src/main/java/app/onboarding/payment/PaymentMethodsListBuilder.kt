/*
 * Produces the lazy-list content for the payment list. Each item becomes a padded
 * PaymentMethodItem, with a divider before every item except the first, so two items give one
 * divider and an empty list draws nothing.
 */
package app.onboarding.payment

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import app.listitem.ListItemData
import app.theme.AppTheme
import app.theme.Dimens

internal fun PaymentMethodsListBuilder(
    items: List<ListItemData>
): LazyListScope.() -> Unit = {
    itemsIndexed(items) { index, item ->
        // Separator between consecutive payment methods
        if (index != 0) {
            Divider(
                modifier = Modifier.padding(horizontal = Dimens.dividerHorizontalPadding),
                color = AppTheme.colors.divider
            )
        }
        PaymentMethodItem(
            item,
            Modifier.padding(horizontal = Dimens.spacingXLarge, vertical = Dimens.spacingSmall)
        )
    }
}
