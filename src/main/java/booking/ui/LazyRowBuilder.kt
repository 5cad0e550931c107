/*
 * Fills a lazy list with a leading spacer, one statusLabel item per option in order, and a
 * trailing spacer; an empty list yields just the spacers.
 */
package booking.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import models.TaxiOption

class LazyRowBuilder(
    private val options: List<TaxiOption>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = CaltaRixPreviews.headerContent)
        scope.items(options) { option -> statusLabel(option) }
        scope.item(content = CaltaRixPreviews.footerContent)
    }
}
