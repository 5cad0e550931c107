/*
 * Wraps menu content in the app scaffold, with a top bar built from the toolbar action's title
 * above it. The navigation icon appears only when the action has an icon, and it keeps that icon's
 * resource and click handler.
 */
package appmenu

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import components.AppTopBar
import components.ToolbarAction
import search.TipScreenEvent
import theme.AppScaffold
import toolbar.NavigationIcon

/** A menu screen: the app scaffold with the toolbar (title and start icon) above the content. */
@Composable
fun AppMenuScaffold(toolbarAction: ToolbarAction, content: @Composable () -> Unit) = AppScaffold {
    Column {
        AppTopBar(TipScreenEvent(toolbarAction.title,
            navigationIcon = toolbarAction.icon?.let { NavigationIcon(it.iconRes, onClick = it.onClick) }))
        content()
    }
}
