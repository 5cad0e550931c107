/*
 * Parts of a map marker chip. One is a circular bubble at least 40dp across that centres whatever
 * it holds; the other is an ETA label that stacks the minute count over its unit string, for use
 * inside the bubble.
 */
package app.autocomplete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.belronex.unitedtaxis.R

/** The round bubble at the start of a map marker chip, holding an ETA or an icon. */
@Composable
fun MarkerBubble(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Padding comes first, so the 4dp gap lies outside the circle. The background is drawn on the
    // minimum-sized area, so a bubble is never smaller than 40dp.
    Box(
        modifier = modifier
            .padding(4.dp)
            .defaultMinSize(minWidth = 40.dp, minHeight = 40.dp)
            .background(AppTheme.markerColors.fill, CircleShape),
        contentAlignment = Alignment.Center
    ) { content() }
}

/** An ETA in minutes: the number over its unit. */
@Composable
fun EtaLabel(eta: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The number is shown exactly as given, so 7 renders as "7"; nothing here limits or
        // formats it.
        Text(eta.toString(), color = AppTheme.markerColors.onFill, style = AppTheme.typography.emphasis.body)
        Text(stringResource(R.string.eta_minutes_unit), color = AppTheme.markerColors.onFill, style = AppTheme.typography.regular.tiny)
    }
}
