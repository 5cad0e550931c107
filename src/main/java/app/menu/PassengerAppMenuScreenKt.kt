/*
 * Builds the passenger menu as a bottom drawer laid over the screen's own content.
 * PassengerAppMenuScreen observes the view model's loading flag, toolbar event, menu items and UI
 * state. The loading flag opens or closes the drawer, and the other values flow into MenuContent.
 * MenuContent stacks a header, a divider and a scrolling list of MenuItem rows, and each row leads
 * with a MenuSection icon carrying a badge.
 */
package app.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.autocomplete.BadgedContent
import app.autocomplete.ClickableListItem
import app.autocomplete.MenuHeader
import sharelocation.ShareLiveLocationDialogScreen as LiveLocationSwitch
import app.menu2.MenuItemModel
import toolbar.NavigationIcon
import app.navigation.NavigationIconImage
import app.theme.AppDimens
import app.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.BadgeState
import search.TipScreenEvent
import com.belronex.unitedtaxis.R

/**
 * A model whose isVisible is false composes nothing, so hidden entries leave no gap in the list.
 */
@Composable
fun MenuItem(model: MenuItemModel) {
    if (model.isVisible) {
        ClickableListItem(
            modifier = Modifier.padding(start = AppDimens.horizontalPadding, end = AppDimens.horizontalPadding),
            leadingContent = {
                MenuSection(
                    modifier = it.padding(end = AppDimens.iconEndPadding),
                    icon = model.icon,
                    badge = model.badge
                )
            },
            content = {
                Text(
                    text = model.text,
                    modifier = it,
                    color = AppTheme.colors.text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body
                )
            },
            height = AppDimens.menuItemHeight,
            onClick = model.onClick
        )
    }
}

/**
 * Drawer gestures are turned off, so only the loading effect below moves the drawer between
 * expanded and closed.
 */
@Composable
fun PassengerAppMenuScreen(
    menuViewModel: MenuViewModel,
    content: @Composable () -> Unit
) {
    val menuModel = menuViewModel

    // Each observeAsState call is given a starting value, so toolbar and menuItems have a value
    // before their LiveData first emits.
    val loading by menuModel.loading.observeAsState(false)
    val toolbar by menuModel.toolbar.observeAsState(TipScreenEvent())
    val menuItems by menuModel.menuItems.observeAsState(emptyList())

    // This is kept as a State and read through value inside drawerContent, so the drawer always
    // gets the latest MenuState.
    val meuBottomSheetUiState = menuModel.uiState.collectAsState()

    val drawerState = rememberBottomDrawerState(
        initialValue = BottomDrawerValue.Closed,
    )


    // Expand the drawer while loading, close it otherwise
    LaunchedEffect(loading) {

        // The effect is keyed on loading, so a change cancels this scope and any child launched in
        // it. For example, if loading goes true then quickly false, the pending expand is
        // cancelled and close runs instead.
        val corountineScope = this
        if (loading) {
            corountineScope.launch(Dispatchers.Main) {
                drawerState.expand()
            }
        } else {
            corountineScope.launch(Dispatchers.Main) {
                drawerState.close()
            }
        }

    }


    // With drawerElevation at zero, the drawer casts no shadow over the content behind it.
    BottomDrawer(
        drawerState = drawerState,
        gesturesEnabled = false,
        drawerElevation = 0.dp,
        drawerContent = {

            MenuContent(
                meuBottomSheetUiState.value,
                onLiveLocationClick = menuModel::toggleLiveLocation,
                toolbar!!,
                menuItems!!,
                onUserProfileClick = menuModel::openUserProfileScreen,
            )
        },
        content = {

            content()
        }
    )
}

/**
 * Lays out a fixed header area above a list that can scroll. The live location switch is composed
 * after the column, only while state.showLiveLocation is true.
 */
@Composable
fun MenuContent(
    state: MenuState,
    onLiveLocationClick: (Boolean) -> Unit,
    toolbar: TipScreenEvent,
    menuItems: List<MenuItemModel>,
    onUserProfileClick: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The two spacers stack, so the gap above the header is the menu top spacing plus the
        // extra-small padding.
        Spacer(modifier = Modifier.height(AppDimens.menuTopSpacing))
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xsmall)))

        // The header gets a lambda that calls onUserProfileClick, not the reference itself.
        MenuHeader(toolbar, onUserProfileClick = { onUserProfileClick() })

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)))
        Divider(
            modifier = Modifier.padding(start = AppDimens.horizontalPadding, end = AppDimens.horizontalPadding),
            color = AppTheme.colors.divider
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_xxsmall)))

        // Only this inner column scrolls, so a long item list scrolls while the header and divider
        // above it stay in place.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // Rows keep the order of menuItems, and invisible entries take no space.
            menuItems.forEach { menuItem ->
                MenuItem(menuItem)
            }
        }


    }


    if (state.showLiveLocation) {
        // The Boolean from the switch is forwarded unchanged, which here reaches
        // toggleLiveLocation on the view model.
        LiveLocationSwitch { onLiveLocationClick(it) }
    }


}

/**
 * Draws the navigation icon inside BadgedContent. The badge is padded at top, end and bottom, but
 * not at the start.
 */
@Composable
fun MenuSection(
    modifier: Modifier,
    icon: NavigationIcon,
    badge: BadgeState,
) {


    BadgedContent(
        modifier = modifier,
        badgeModifier = Modifier.padding(
            top = AppDimens.badgePadding,
            end = AppDimens.badgePadding,
            bottom = AppDimens.badgePadding
        ),
        badgeColor = AppTheme.colors.badge,
        state = badge,
        content = {
            NavigationIconImage(icon)
        }
    )

}
