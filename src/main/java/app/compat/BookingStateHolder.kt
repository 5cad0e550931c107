/*
 * Gives the driver page one place to read theme values and payment-method titles, each delegated
 * to the theme or the name factory.
 */
package app.compat

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.AppTypography
import labels.NameValidatorFactory
import payment.PaymentMethod

/** The theme and payment-method texts as the ride's driver page reads them. */
object BookingStateHolder {
    /**
     * Marked read-only composable, so it can be called only from composition and only reads the
     * theme's colours.
     */
    @Composable
    @ReadOnlyComposable
    fun colors(): AppColors = AppTheme.colors

    fun typography(): AppTypography = AppTheme.typography

    /** The payment method's name (a card's last digits when [short]), empty when it has none. */
    fun displayName(method: PaymentMethod, context: Context, short: Boolean): String =
        NameValidatorFactory.title(method, context, short).orEmpty()
}
