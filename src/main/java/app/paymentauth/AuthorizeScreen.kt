/*
 * Draws the payment-authorization sheet inside the app theme. A box with the screen background
 * holds a status sheet aligned to its bottom edge. The sheet's title, subtitle and subtitle format
 * all come from string resources. Its body and footer are the shared composable fields of
 * AuthorizeSingletons.
 */
package app.paymentauth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.elnovia.StatusSheet
import app.text.FormattedText
import app.theme.AppTheme
import com.belronex.unitedtaxis.R

@Composable
internal fun authorizeScreen(expanded: Boolean = true) {
    AppTheme {
        Box(
            modifier = Modifier
                .background(AppTheme.colors.screenBackground, RectangleShape)
                .then(
                    when {
                        // When expanded is false, the box only wraps the sheet; the default true
                        // makes it fill the screen, so the sheet sits at the bottom.
                        !expanded -> Modifier
                        else -> Modifier.fillMaxSize()
                    }
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            StatusSheet(
                stringResource(R.string.elnoVia_screen_title_authorize),
                FormattedText(
                    stringResource(R.string.elnoVia_screen_subtitle_authorize),
                    format = stringResource(R.string.elnoVia_screen_subtitle_authorize_format)
                ),
                content = AuthorizeSingletons.`lambda-1`,
                footer = AuthorizeSingletons.`lambda-2`
            )
        }
    }
}
