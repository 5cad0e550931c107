/*
 * Lays out a full-width toolbar row: an optional navigation icon button, a content slot that fills
 * the space between, and an optional text action. Callers supply the background and the slot
 * content, and each optional part is left out when it is null.
 */
package app.autocomplete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import app.theme.AppTheme
import toolbar.ActionItem
import toolbar.NavigationIcon

/** A toolbar on the given background: navigation icon at the start, the content, the text action at the end. */
@Composable
fun Toolbar(
    backgroundColor: Color,
    navigationIcon: NavigationIcon?,
    action: ActionItem?,
    content: @Composable () -> Unit,
) {
    // The horizontal padding applies to the whole row, so both the icon and the action sit inset
    // from the edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = AppDimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is tinted with iconPrimary and has no content description.
        navigationIcon?.let { icon ->
            IconButton(onClick = icon.onClick) {
                Icon(painterResource(icon.resId), contentDescription = null, tint = AppTheme.colors.iconPrimary)
            }
        }
        // weight(1f) gives the content all width left after the icon and the action, pushing the
        // action to the end even when the content is narrow.
        Box(modifier = Modifier.weight(1f)) { content() }
        action?.let {
            // The action's enabled flag comes from the ActionItem, so a disabled action stays
            // visible but does not respond.
            TextButton(onClick = it.onClick, enabled = it.isEnabled) {
                Text(text = it.text, style = AppTheme.buttonTypography.button)
            }
        }
    }
}
