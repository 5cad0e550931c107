/*
 * Base for the ride status entries. Each subclass supplies a composable text and color. A subclass
 * may replace the default text style and the uniform padding modifier.
 */
package app.ride.status

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.Dimens

internal abstract class StatusItem(
    val textProvider: @Composable () -> String,
    val colorProvider: @Composable () -> Color,
    val styleProvider: @Composable () -> TextStyle = DefaultStatusStyle,
    val modifier: Modifier = Modifier.padding(Dimens.statusPadding),
)
