/*
 * Stacks a semibold title above regular body text, both in the theme's primary text colour.
 */
package app.norvatix

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppDimens
import app.theme.AppTypography
import app.theme.LocalAppColors

@Composable
fun TitledText(modifier: Modifier = Modifier, title: String, text: String) {
    // The same titledTextSpacing is used for the bottom padding and the spacer, so the gap under
    // the title equals the gap under the whole block.
    Column(
            modifier = modifier.padding(bottom = AppDimens.titledTextSpacing)
    ) {
        Text(text = title, style = AppTypography.semiBold.body, color = LocalAppColors.current.textPrimary)
        Spacer(modifier = Modifier.height(AppDimens.titledTextSpacing))
        Text(text = text, style = AppTypography.regular.body, color = LocalAppColors.current.textPrimary)
    }
}
