/*
 * Compose pieces for list screens, mostly thin wrappers over theme and app components. A row is a
 * Row made clickable before the caller's modifier and padding apply, so the whole padded area
 * takes the tap. Its content and actions both receive that RowScope, so they can use row-only
 * modifiers such as weight.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.autocomplete.PaddedContent
import app.autocomplete.PrimaryButton
import app.theme.AppDimens
import com.belronex.unitedtaxis.R
import components.AppTopBar
import listmodel.SelectableItem
import listmodel.TextConfiguration
import search.ApplyButtonState
import search.TipScreenEvent

/** A list screen's header drawn as its top bar. */
@Composable
fun ListHeader(configuration: TipScreenEvent) = AppTopBar(configuration)

/** The loading spinner in place of a list. */
@Composable
fun LoadingIndicator() = PaddedContent(Modifier.fillMaxWidth().padding(vertical = AppDimens.spacingLarge))

/** A tappable list row: content at the start, actions at the end. */
@Composable
fun ListItemRow(
    modifier: Modifier = Modifier,
    content: @Composable (RowScope) -> Unit,
    actions: @Composable (RowScope) -> Unit,
    onClick: () -> Unit,
) = Row(
    modifier = Modifier.clickable(onClick = onClick).then(modifier).padding(vertical = AppDimens.spacingMedium),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Content is emitted before actions, so it sits at the row's start and the actions follow at
    // its end.
    content(this)
    actions(this)
}

/** A row's text, taking the room the actions leave. */
@Composable
fun ListItemText(scope: RowScope, configuration: TextConfiguration) = with(scope) {
    // Weight 1 makes the text fill the width left after unweighted siblings such as the check
    // mark; a null text shows as an empty string.
    Text(text = configuration.text.orEmpty(), modifier = Modifier.weight(1f))
}

/** A check mark at the row's end when the item is the picked one. */
@Composable
fun SelectionIndicator(scope: RowScope, item: SelectableItem<*>) {
    // Unselected items draw nothing and reserve no space.
    if (item.selected) Icon(painterResource(R.drawable.ic_confirm), contentDescription = null)
}

/** The primary button under a list. */
@Composable
fun ActionButton(modifier: Modifier, state: ApplyButtonState) =
    PrimaryButton(modifier, state, null, null, false, false, currentComposer, 0, 60)
