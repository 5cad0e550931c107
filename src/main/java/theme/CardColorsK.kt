package theme

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import components.CardColors

/** Card colours of the app theme: surface background, primary title, secondary subtitle, highlight accent. */
@Composable
fun defaultCardColors(): CardColors = CardColors(
    AppTheme.colors.surface,
    AppTheme.colors.primary,
    AppTheme.colors.textSecondary,
    AppTheme.colors.highlight
)
