/*
 * Draws the search screen's top bar from its toolbar model and the empty-result view shown when a
 * search finds nothing.
 */
package app.autocomplete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.theme.AppDimens
import components.AppTopBar
import search.TipScreenEvent

/** The search screen's top bar, drawn from its toolbar model. */
@Composable
fun SearchHeader(data: TipScreenEvent) {
    // All drawing of the bar, title and icons is left to AppTopBar.
    AppTopBar(toolbar = data)
}

/** An icon above a text, shown when a search found nothing. */
@Composable
fun AddressNotFoundContent(modifier: Modifier = Modifier, icon: Painter, emptyText: String) {
    Column(modifier = modifier.padding(AppDimens.contentPadding), horizontalAlignment = Alignment.CenterHorizontally) {
        // The image has no content description, so accessibility services read only the text below
        // it.
        Image(painter = icon, contentDescription = null)
        // The text gets the same contentPadding on top, spacing it from the icon by the outer
        // padding's width.
        Text(text = emptyText, modifier = Modifier.padding(top = AppDimens.contentPadding))
    }
}
