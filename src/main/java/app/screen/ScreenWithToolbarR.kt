package app.screen

import androidx.compose.runtime.Composable
import search.TipScreenEvent

/** The toolbar screen driven by the view model's tab flags: 0 data, 1 error, 2 loading. */
@Composable
fun ScreenWithToolbar(
    tabTwoVisibility: Boolean,
    tabZeroVisibility: Boolean,
    tabOneVisibility: Boolean,
    tipScreenEvent: TipScreenEvent,
    content: @Composable () -> Unit
) = app.autocomplete.ScreenWithToolbar(
    isLoading = tabTwoVisibility,
    hasData = tabZeroVisibility,
    error = tabOneVisibility,
    toolbar = tipScreenEvent,
    content = content
)
