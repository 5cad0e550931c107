package app.autocomplete

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import search.TipScreenEvent

/** ScreenWithToolbar under its other name, driven by the view flags: first data, second error, third loading. */
@Composable
fun ToolbarScaffold(
    isFirst: Boolean,
    isSecond: Boolean,
    isThird: Boolean,
    topBarData: TipScreenEvent,
    backgroundColor: Color? = null,
    content: @Composable () -> Unit
) = ScreenWithToolbar(isLoading = isThird, hasData = isFirst, error = isSecond, toolbar = topBarData, bg = backgroundColor, content = content)
