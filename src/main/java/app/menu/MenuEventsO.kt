package app.menu

/** Posted when a menu item is clicked, before its screen opens. */
object MenuItemEvent : MenuEvent()

/** Posted when a menu item is clicked (the menu list built by initMenuItems). */
object MenuItemClickedEvent : MenuEvent()

/** The menu's live-location dialog state; the menu shows the dialog while dialogShown is true. */
data class MenuUiState(val dialogShown: Boolean) {
    val showLiveLocation: Boolean get() = dialogShown
}

typealias MenuState = MenuUiState
