/*
 * Menu screen pieces. One is a fixed-height row with a leading slot and a main slot that fills the
 * rest. Another wraps any content and overlays a badge on its top end. The last is the menu
 * header, built from a TipScreenEvent's icon, title and subtitle. All three are stateless, and
 * clicks go straight to the callbacks passed in.
 */
package app.autocomplete

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppTheme
import search.BadgeState
import search.TipScreenEvent

/** A row of the given height: leading content, then the content; clickable when onClick is set. */
@Composable
fun ClickableListItem(
    modifier: Modifier = Modifier,
    leadingContent: @Composable (Modifier) -> Unit,
    content: @Composable (Modifier) -> Unit,
    height: Dp,
    onClick: (() -> Unit)?,
) {
    // A click handler is added only when onClick is non-null, so a row without one shows no
    // ripple. The caller's modifier comes last.
    Row(
        modifier = Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .height(height).then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent(Modifier)
        // Only the main slot gets weight 1f, so it takes all the width left after the leading
        // content.
        content(Modifier.weight(1f))
    }
}

/** The content with a badge at its top end while the badge is shown. */
@Composable
fun BadgedContent(
    modifier: Modifier = Modifier,
    badgeModifier: Modifier = Modifier,
    badgeColor: Color,
    state: BadgeState,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        content()
        if (state.show) {
            // With no text, the badge is an 8dp dot; with text, it sizes to the text plus 4dp on
            // each side.
            Box(
                modifier = Modifier.align(Alignment.TopEnd).then(badgeModifier).background(badgeColor, CircleShape)
                    .then(if (state.text == null) Modifier.size(8.dp) else Modifier.padding(horizontal = 4.dp)),
                contentAlignment = Alignment.Center,
            ) {
                state.text?.let { Text(text = it, color = AppTheme.colors.onPrimary, style = AppTheme.typography.caption) }
            }
        }
    }
}

/** The menu's header: its navigation icon, then the passenger's name over the profile link. */
@Composable
fun MenuHeader(toolbar: TipScreenEvent, onUserProfileClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a navigation icon, the name column starts at the row's edge.
        toolbar.navigationIcon?.let { icon ->
            AppIcon(Modifier.clickable(onClick = icon.onClick).padding(end = AppDimens.iconEndPadding), icon, AppTheme.colors.iconTint)
        }
        // The whole name column opens the profile, separately from the icon's own click.
        Column(modifier = Modifier.weight(1f).clickable(onClick = onUserProfileClick)) {
            // The subtitle goes on the top line in the title style, and the title goes below it as
            // a caption.
            toolbar.subtitle?.let { Text(text = it.toString(), color = AppTheme.colors.text, style = AppTheme.typography.title) }
            toolbar.title?.let { Text(text = it.toString(), color = AppTheme.textColors.secondary, style = AppTheme.typography.caption) }
        }
    }
}
