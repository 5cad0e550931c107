/*
 * Semantics block giving a row its item's content description, empty when the item has none.
 */
package app.onboarding.payment

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.listitem.ListItemData

internal fun ContentDescriptionSemantics(item: ListItemData): SemanticsPropertyReceiver.() -> Unit = {
    contentDescription = item.contentDescription ?: ""
}
