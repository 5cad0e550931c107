/*
 * Draws a passenger banner from its model. The level picks a background colour resource. The
 * content supplies an optional leading icon, a title, an optional description and an optional
 * tappable end icon. The text column takes the space left between the two icons.
 */
package app.autocomplete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.messages.Style
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.unitedtaxis.R
import search.PassengerBanner

/** A message banner: leading icon, title over description, and an end icon, coloured by its style. */
@Composable
fun Message(model: PassengerBanner, modifier: Modifier = Modifier) {
    // The when has no else branch, so every Style must be listed. The plain and RallaNor variants
    // of warning, info and alert share one colour.
    val background = when (model.level) {
        Style.Positive -> R.color.message_positive_background
        Style.Warning, Style.RallaNorWarning -> R.color.message_warning_background
        Style.Info, Style.RallaNorInfo -> R.color.message_info_background
        Style.Alert, Style.RallaNorError -> R.color.message_alert_background
    }
    val content = model.content
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(background), AppTheme.shapes.medium)
            .padding(AppDimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A leading icon brings its own spacer after it; without one, the text starts at the
        // padding edge.
        content.icon?.let { icon ->
            Icon(painterResource(icon.resId), contentDescription = null, tint = AppTheme.colors.iconPrimary)
            Spacer(Modifier.width(AppDimens.spacing))
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(text = content.title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.semiBold.body)
            content.description?.let {
                Text(text = it, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
            }
        }
        // Only the end icon is tappable, through its own onClick; the banner itself takes no
        // clicks.
        content.endIcon?.let { icon ->
            IconButton(onClick = icon.onClick) {
                Icon(painterResource(icon.resId), contentDescription = null, tint = AppTheme.colors.iconPrimary)
            }
        }
    }
}
