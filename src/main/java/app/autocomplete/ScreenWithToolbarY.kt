package app.autocomplete

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.toolbar.ToolbarState
import search.TipScreenEvent
import toolbar.NavigationIcon

/** ScreenWithToolbar in the form the pairing screens call it: loader while isVisible, back icon when asked. */
@Composable
fun ScreenWithToolbar(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    showBackButton: Boolean,
    isScrollable: Boolean,
    toolbar: ToolbarState,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) = ScreenWithToolbar(
    modifier = if (isScrollable) modifier.verticalScroll(rememberScrollState()) else modifier,
    isLoading = isVisible,
    hasData = true,
    error = false,
    toolbar = TipScreenEvent(
        title = toolbar.title,
        navigationIcon = toolbar.navigationIcon?.takeIf { showBackButton }?.let { NavigationIcon(it.iconRes, onClick = it.onClick) },
    ),
    bg = backgroundColor,
    content = content,
)
