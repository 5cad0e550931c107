/*
 * Shows the payment-authorization confirmation as a status screen with a title, a subtitle and an
 * icon slot from ConfirmationSingletons. Also provides a design-tool preview that renders it
 * inside the app theme.
 */
package app.paymentauth

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import app.elnovia.StatusScreen
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.unitedtaxis.R

@Preview(showBackground = false)
@Composable
internal fun previewConfirmationScreen() {
    AppTheme(content = ConfirmationSingletons.`lambda-1`)
}

@Composable
internal fun confirmationScreen() {
    StatusScreen(
        stringResource(R.string.elnoVia_payment_authorization_confirmation_screen_title),
        AnnotatedString(stringResource(R.string.elnoVia_payment_authorization_confirmation_screen_subitlte), emptyList()),
        null,
        AppDimens.screenSpacing,
        icon = ConfirmationSingletons.`lambda-3`
    )
}
