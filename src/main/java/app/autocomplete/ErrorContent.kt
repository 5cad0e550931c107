/*
 * Shows a centred error message: an image, a bold title and a secondary subtitle stacked in a
 * padded column. GenericError fills that layout from fixed drawable and string resources, while
 * ErrorContent takes the painter and both texts from its caller so other error states can reuse
 * the same layout.
 */
package app.autocomplete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import com.belronex.unitedtaxis.R

/**
 * Takes only a modifier; the image and both texts are looked up from resources on each composition
 * and passed straight to ErrorContent.
 */
@Composable
fun GenericError(
    modifier: Modifier = Modifier,
) {
    ErrorContent(
        modifier = modifier,
        painter = painterResource(id = R.drawable.ic_generic_error),
        title = stringResource(id = R.string.generic_error_title),
        subtitle = stringResource(id = R.string.generic_error_subtitle),
    )
}

@Composable
fun ErrorContent(
    modifier: Modifier = Modifier,
    painter: Painter,
    title: String,
    subtitle: String,
) {
    Column(
        modifier = modifier.padding(AppDimens.contentPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With contentDescription set to null, accessibility services skip the image and rely on
        // the title and subtitle text.
        Image(
            painter = painter,
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
        Text(
            text = title,
            color = AppTheme.localColors.current.textPrimary,
            style = AppTypography.bold.body,
        )
        Spacer(modifier = Modifier.height(AppDimens.spacingMedium))
        Text(
            text = subtitle,
            color = AppTheme.localColors.current.textSecondary,
            style = AppTypography.regular.body,
        )
    }
}
