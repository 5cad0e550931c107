/*
 * Renders the list screen from four LiveData streams of the view model. While progress is true, a
 * loading indicator replaces the list; once it is false, the selectable items and the action
 * button are shown. Each row forwards its click to the item's own onSelected callback with the
 * item's value, so the selection logic lives outside this composable.
 */
package app.jallalin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.j1_2
import listmodel.SelectableItem
import listmodel.TextConfiguration
import theme.AppScaffold
import theme.spacingLarge
import theme.spacingMedium
import uimodels.HeaderButtonConfiguration
import uimodels.HeaderTextConfiguration
import widgets.ActionButton
import widgets.ListHeader
import widgets.ListItemRow
import widgets.ListItemText
import widgets.LoadingIndicator
import widgets.SelectionIndicator

@Composable
internal fun JallaLinScreen(
    viewModel: JallaLinViewModel,
) {
    // The defaults keep the first composition working before the LiveData emits; progress has no
    // default, so its null means the state is not yet known.
    val items by viewModel.languageItems.observeAsState(emptyList())
    val isInProgress by viewModel.progressVisible.observeAsState()
    val headerTextConfiguration by viewModel.headerTextConfiguration.observeAsState(HeaderTextConfiguration())
    // An empty-text button configuration is shown until the view model supplies one.
    val headerButtonConfiguration by viewModel.headerButtonConfiguration.observeAsState(HeaderButtonConfiguration(""))
    AppScaffold {
        Column {
            Spacer(modifier = Modifier.height(spacingLarge))
            ListHeader(headerTextConfiguration)
            when (isInProgress) {
                false -> JallaLinList(items, headerButtonConfiguration)
                true -> LoadingIndicator()
                // Nothing is shown until the progress state is known
                null -> {}
            }
        }
    }
}

@Composable
private fun JallaLinList(
    items: List<SelectableItem<JallaLinItemModel>>,
    headerButtonConfiguration: HeaderButtonConfiguration,
) {
    // Remembered so that the scroll position survives recomposition.
    val scrollState = rememberLazyListState()

    Column(modifier = Modifier.padding(vertical = spacingMedium)) {
        LazyColumn(
            modifier = j1_2.B(Modifier),
            state = scrollState,
        ) {
            // Each row's title comes from item.title, and the selection indicator reads the whole
            // item.
            items(items) { item ->
                ListItemRow(
                    modifier = Modifier
                        .padding(horizontal = spacingMedium)
                        .fillMaxWidth(),
                    content = { ListItemText(it, TextConfiguration(text = item.title)) },
                    actions = { SelectionIndicator(it, item) },
                    onClick = { item.onSelected(item.value) }
                )
            }
        }
        // Placed after the LazyColumn, so the button sits below the list inside the same
        // vertically padded Column.
        ActionButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacingMedium),
            headerButtonConfiguration
        )
    }
}
