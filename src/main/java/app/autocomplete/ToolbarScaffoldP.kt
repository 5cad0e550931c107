package app.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import search.TipScreenEvent

/** ScreenWithToolbar under the payment list's argument names, driven by the view flags: first data, second error, third loading. */
@Composable
fun ToolbarScaffold(
    isLoading: Boolean,
    showDialog: Boolean,
    isEnabled: Boolean,
    topBar: TipScreenEvent,
    contentPadding: Dp,
    content: @Composable () -> Unit
) = ScreenWithToolbar(isLoading = isEnabled, hasData = isLoading, error = showDialog, toolbar = topBar, padding = contentPadding, content = content)
