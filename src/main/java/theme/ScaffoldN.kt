/*
 * Provides two theme spacings and a scaffold that applies the app theme around a full-size
 * background box.
 */
package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens
import app.theme.AppTheme

/**
 * Both spacings come from AppDimens and can be read only during composition.
 */
val spacingLarge: Dp @Composable @ReadOnlyComposable get() = AppDimens.spacingLarge
val spacingMedium: Dp @Composable @ReadOnlyComposable get() = AppDimens.spacingMedium

/** The app theme around a full-screen surface in the theme's background. */
@Composable
fun AppScaffold(content: @Composable () -> Unit) = AppTheme {
    // The background colour is read inside AppTheme's content, so it reflects whatever theme
    // AppTheme provides.
    Box(Modifier.fillMaxSize().background(MaterialTheme.colors.background)) { content() }
}
