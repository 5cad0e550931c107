package app.peldaria

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.elnovia.LoadingTextComposable
import app.theme.AppTheme
import app.theme.AppTheme as AppThemeContent
import com.belronex.unitedtaxis.R

object ElnoViaComposables {

    /**
     * Ride tracking screen wrapped in the app theme.
     */
    @Composable
    fun ElnoViaScreen() {
        // The themed ride tracking screen currently shows only the loading screen.
        AppThemeContent(content = ElnoViaLambdas.elnoViaContent)
    }

    /**
     * Loading screen shown while the booking information is being sent.
     */
    @Composable
    fun LoadingScreen() {
        // Shows the sending-booking text with the shared loading animation from
        // ElnoViaLambdas as its content.
        LoadingTextComposable.LoadingTextScreen(
            text = stringResource(R.string.elnoVia_screen_loadingText_sendingBookingInformation),
            style = AppTheme.loadingTextStyle,
            content = ElnoViaLambdas.loadingTextContent
        )
    }
}
