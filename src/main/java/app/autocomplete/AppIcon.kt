/*
 * Draws a navigation icon from its drawable resource with the given tint, and sizes it only when
 * the icon carries a size.
 */
package app.autocomplete

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.isSpecified
import toolbar.NavigationIcon

/**
 * The icon's drawable in tint, at the icon's size when it has one.
 */
@Composable
fun AppIcon(modifier: Modifier, icon: NavigationIcon, tint: Color) {
    // An unspecified size leaves the modifier untouched, so the drawable's own size or the
    // caller's modifier decides. A null contentDescription marks the icon as decorative for
    // accessibility.
    Icon(
        painter = painterResource(id = icon.resId),
        contentDescription = null,
        modifier = if (icon.size.isSpecified) modifier.size(icon.size) else modifier,
        tint = tint,
    )
}
