/*
 * Draws one fleet status as a clickable, rounded chip with uppercase text. The selection state
 * swaps the primary colour between background and text, and the click handler is built from the
 * status by OptionClickAction.
 */
package booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import models.StatusModel
import app.theme.AppTheme
import theme.Dimens

@Composable
fun statusLabel(status: StatusModel) {
    // Selected chips use primary as the background, while unselected chips use primary as the text
    // colour, so the two states invert.
    val backgroundColor = if (status.isSelected) {
        AppTheme.colors.primary
    } else {
        AppTheme.colors.chipBackground
    }
    val textColor = if (status.isSelected) {
        AppTheme.colors.chipSelectedText
    } else {
        AppTheme.colors.primary
    }

    Box(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(6))
            .clickable(onClick = OptionClickAction(status))
    ) {
        Text(
            text = status.label.uppercase(),
            modifier = Modifier.padding(Dimens.chipPadding),
            color = textColor,
            style = AppTheme.typography.caption
        )
    }
}
