/*
 * Keeps the confirmation screen's composable pieces as object fields. Two fields render the screen
 * itself. One draws a check icon in the theme background color with the given modifier. One wraps
 * that icon in a Button used as the screen's icon.
 */
package app.paymentauth

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.autocomplete.AppIcon
import toolbar.NavigationIcon
import app.elnovia.Button
import app.theme.AppDimens
import com.belronex.unitedtaxis.R

internal object ConfirmationSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        confirmationScreen()
    }
    val `lambda-2`: @Composable (Modifier) -> Unit = {
        val navigationIcon = NavigationIcon(R.drawable.ic_check, AppDimens.iconSize)
        AppIcon(it, navigationIcon, MaterialTheme.colors.background)
    }
    val `lambda-3`: @Composable () -> Unit = {
        Button(`lambda-2`)
    }

    val `lambda-4`: @Composable () -> Unit = {
        confirmationScreen()
    }
}
