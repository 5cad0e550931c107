/*
 * Draws a bottom-sheet surface with 16dp rounded top corners, holding a bold title, a formatted
 * subtitle turned into an AnnotatedString, then the caller's content and footer. A progress bar
 * footer is provided too.
 */
package app.elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.FormattedText
import app.theme.AppDimens
import app.theme.AppTheme

/** A bottom sheet with a title, a formatted subtitle, the content and the footer under them. */
@Composable
fun StatusSheet(
    title: String,
    subtitle: FormattedText,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {
    // The column has only vertical padding. The title and subtitle add their own horizontal
    // padding, so content and footer can span the full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(vertical = AppDimens.contentPadding),
    ) {
        Text(title, modifier = Modifier.padding(horizontal = AppDimens.contentPadding), style = AppTheme.typography.bold.title, color = AppTheme.colors.textColor)
        Spacer(Modifier.height(8.dp))
        Text(subtitle.toAnnotatedString(), modifier = Modifier.padding(horizontal = AppDimens.contentPadding), style = AppTheme.typography.bodyMedium, color = AppTheme.colors.textColor)
        // The sheet adds no spacing or padding around the content or the footer.
        content()
        footer()
    }
}

/** The sheet footer: progress while the status is pending. */
@Composable
fun StatusFooter() {
    // Indeterminate: it shows activity in the primary colour rather than a progress value.
    LinearProgressIndicator(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.contentPadding),
        color = AppTheme.colors.primary,
    )
}
