/*
 * Composes a full-screen status column on the screen background colour, centred both vertically
 * and horizontally.
 */
package app.elnovia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme.AppDimens
import app.theme.AppTheme

/**
 * A full-screen status: the icon, then title and subtitle centred below it, spacing apart, and the
 * footer (if any) under them.
 */
@Composable
fun StatusScreen(
    title: String,
    subtitle: AnnotatedString,
    footer: (@Composable () -> Unit)?,
    spacing: Dp,
    icon: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.screenBackground)
            .padding(AppDimens.screenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        icon()
        // The same spacing value goes between icon and title, between title and subtitle, and
        // before the footer, so one value sets every gap.
        Spacer(Modifier.height(spacing))
        Text(title, style = AppTheme.typography.bold.title, color = AppTheme.colors.textPrimary, textAlign = TextAlign.Center)
        Spacer(Modifier.height(spacing))
        // The subtitle is an AnnotatedString, so the caller's styled spans are kept over the
        // regular body style in the secondary text colour.
        Text(subtitle, style = AppTheme.typography.regular.body, color = AppTheme.colors.textSecondary, textAlign = TextAlign.Center)
        // With no footer, neither the footer nor its spacer is added, so the column ends at the
        // subtitle.
        footer?.let {
            Spacer(Modifier.height(spacing))
            it()
        }
    }
}
