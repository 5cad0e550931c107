package search

import androidx.annotation.DrawableRes

/** Tint of a row's icon on a card-actions sheet. */
enum class CardItemColors { PRIMARY, SECONDARY }

/** The icon of a card-actions row. */
data class CardItemIcon(@DrawableRes val iconRes: Int)

/** A row of a card-actions sheet: its title, tap action, icon and icon tint. */
open class CardListItem(
    val title: String,
    val clickAction: () -> Unit,
    val item: CardItemIcon,
    val itemColors: CardItemColors,
)
