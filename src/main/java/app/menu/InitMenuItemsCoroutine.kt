/*
 * Appends the side-menu entries to menuItemList in display order: history, payments, tips and
 * promo codes, favourites, work-for-us, call, FAQ, about and location sharing. The tip, promo-code
 * and work-for-us steps run as separate helpers at their place in the sequence. Most fixed entries
 * pair a drawable with a resource string passed through toMenuLabel(). Some click handlers post a
 * MenuItemClickedEvent and then navigate, while others call view-model methods by reference.
 */
package app.menu

import a1.toMenuLabel
import event.Event
import toolbar.NavigationIcon
import app.menu2.MenuItemModel
import strings.getString as getResourceString
import com.belronex.unitedtaxis.R
import search.SearchState

internal suspend fun MenuViewModel.initMenuItems() {
    // Only the history entry gets a badge: the current accessibilityEnabled value, or a fresh
    // default SearchState when that LiveData holds nothing yet.
    menuItemList.add(
        MenuItemModel(
            icon = NavigationIcon(resId = R.drawable.ic_menu_history),
            text = getResourceString(R.string.menu_screen_button_history).toMenuLabel(),
            badge = accessibilityEnabled.value ?: SearchState(),
            onClick = { events.postValue(Event(MenuItemClickedEvent)); navigator.openMyTrips() }
        )
    )
    menuItemList.add(
        MenuItemModel(
            icon = NavigationIcon(resId = R.drawable.ic_menu_payments),
            text = getResourceString(R.string.menu_screen_button_paymentMethods).toMenuLabel(),
            onClick = { events.postValue(Event(MenuItemClickedEvent)); navigator.openPayments() }
        )
    )
    // The helpers are called here, so anything they add sits between payments and favourites.
    initTipsMenuItem()
    initPromoCodesMenuItem()
    // Favourites clicks go straight to toggleSupportMenuItem through a bound reference, and no
    // MenuItemClickedEvent is posted at this point.
    menuItemList.add(
        MenuItemModel(
            icon = NavigationIcon(resId = R.drawable.ic_menu_favourite),
            text = getResourceString(R.string.menu_screen_button_favourites).toMenuLabel(),
            onClick = this::toggleSupportMenuItem
        )
    )
    initWorkForUsMenuItem()
    menuItemList.add(
        MenuItemModel(
            icon = NavigationIcon(resId = R.drawable.ic_menu_call),
            text = getResourceString(R.string.menu_screen_button_call).toMenuLabel(),
            onClick = this::toggleCallMenuItem
        )
    )
    // The FAQ label is used as fetched, without toMenuLabel(), unlike the other entries.
    menuItemList.add(
        MenuItemModel(
            icon = NavigationIcon(resId = R.drawable.ic_menu_faq),
            text = getResourceString(R.string.faq_menu_entry),
            onClick = { events.postValue(Event(MenuItemClickedEvent)); navigator.openFaq() }
        )
    )
    // About clicks call toggleMenuItem directly, with no click event or navigation here.
    menuItemList.add(
        MenuItemModel(
            icon = NavigationIcon(resId = R.drawable.ic_menu_about),
            text = getResourceString(R.string.menu_screen_button_about).toMenuLabel(),
            onClick = this::toggleMenuItem
        )
    )
    // Location sharing only shows a dialog and posts no MenuItemClickedEvent.
    menuItemList.add(
        MenuItemModel(
            icon = NavigationIcon(resId = R.drawable.ic_map_pin),
            text = getResourceString(R.string.menu_screen_button_location_sharing).toMenuLabel(),
            onClick = { showLocationSharingDialog() }
        )
    )
}
