/*
 * Provides generic row and step pieces. ListRow lays out its slots and takes the tap, and
 * ListRowContent fills the content slot from ListItemData. The spinner and the button show a
 * step's progress and its main action.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.autocomplete.PrimaryButton
import app.listitem.ListItemData
import app.theme.AppTheme
import search.ApplyButtonState

/** A tappable row: an optional leading icon, its content taking the room left, an optional trailing icon. */
@Composable
fun ListRow(
    modifier: Modifier,
    leading: (@Composable (Modifier) -> Unit)?,
    content: @Composable (Modifier) -> Unit,
    trailing: (@Composable (Modifier) -> Unit)?,
    onClick: () -> Unit,
) = Row(Modifier.fillMaxWidth().clickable(onClick = onClick).then(modifier), verticalAlignment = Alignment.CenterVertically) {
    // Leading and trailing get an empty Modifier. The caller's modifier is chained after
    // clickable, so its padding stays inside the tap area.
    leading?.invoke(Modifier)
    // The content takes all the width the icons leave.
    content(Modifier.weight(1f))
    trailing?.invoke(Modifier)
}

/** A row's texts: its title over its detail lines. */
@Composable
fun ListRowContent(modifier: Modifier, item: ListItemData) = Column(modifier) {
    Text(item.title, style = AppTheme.typography.body, color = AppTheme.colors.primaryText)
    // extraLine comes before description, and null ones are skipped.
    listOfNotNull(item.extraLine, item.description).forEach {
        Text(it, style = AppTheme.typography.bodySmall, color = AppTheme.colors.secondaryText)
    }
}

/** The spinner shown while a step works. */
@Composable
fun LoadingIndicator(modifier: Modifier) = CircularProgressIndicator(modifier, color = AppTheme.colors.primary)

/** A step's main button (the primary button, drawn in the primary colour). */
@Composable
fun ActionButton(modifier: Modifier, state: ApplyButtonState, color: Color) = PrimaryButton(modifier, state)
