/*
 * Fills a screen body's loading state with a spinner in the theme's primary colour, placed and
 * sized by the caller's modifier.
 */
package app.autocomplete

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/** The loading state of a screen body: a progress spinner placed by the caller's modifier. */
@Composable
fun PaddedContent(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = AppTheme.colors.primary)
}
