package search

import toolbar.NavigationIcon

/** The actions a card sheet offers. */
enum class CardActionId { EDIT, DELETE }

/** A card-actions sheet row built from a title, its action, an optional icon and the action's id. */
class BottomSheetItem(
    title: String,
    clickAction: () -> Unit,
    val icon: NavigationIcon?,
    val id: CardActionId,
) : CardListItem(title, clickAction, CardItemIcon(icon?.resId ?: 0), CardItemColors.PRIMARY)
