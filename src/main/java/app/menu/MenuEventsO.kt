/*
 * Gives one click event several alias names, and models whether the live-location dialog is
 * visible.
 */
package app.menu

/** Posted when a menu item is clicked, before its screen opens; the drawer closes on it. */
object MenuItemEvent : MenuEvent()

/** The same click event under the names the menu's other callers use. */
typealias MenuItemClickedEvent = MenuItemEvent
/**
 * Closing the drawer and a menu item click are the same object, so a check for one also matches
 * the other.
 */
typealias CloseDrawerEvent = MenuItemEvent

/** goToMenu's event opens the drawer. */
typealias OpenDrawerEvent = MenuHolder

/** The menu's live-location dialog state; the menu shows the dialog while dialogShown is true. */
data class MenuUiState(val dialogShown: Boolean) {
    /**
     * Mirrors dialogShown under the name that other callers read.
     */
    val showLiveLocation: Boolean get() = dialogShown
}

typealias MenuState = MenuUiState
