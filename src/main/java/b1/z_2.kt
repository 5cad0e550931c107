/*
 * A set of helpers: clipping a modifier, reading a dimension resource through an explicit
 * composer, and the grouping and texts of the payment method list.
 */
package b1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import payment.display.displayName

// R8-merged helper class; each member stands for the library function named beside it.
object z_2 {
    // Modifier.clip(shape)
    fun p(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    // dimensionResource(id), lowered: the dp value as a float
    @Suppress("UNCHECKED_CAST")
    fun x(id: Int, composer: Composer): Float {
        // The read is invoked with the caller's composer and 0 as its change flags, and only the
        // dp's float value is returned.
        val read: @Composable () -> Dp = { dimensionResource(id) }
        return (read as Function2<Composer, Int, Dp>).invoke(composer, 0).value
    }

    // The payment method list's groups and texts: a method of the account holder (every stored card and wallet;
    // the app keeps no business accounts), a business one, its title, subtitle (a card's expiry), description and label.
    fun X(method: payment.PaymentMethod): Boolean = !W(method)
    /**
     * W always returns false, so X is true for every method and every method falls in the account
     * holder's group.
     */
    fun W(method: payment.PaymentMethod): Boolean = false
    /**
     * The title is the method's display name, asked for with false as its second argument.
     */
    fun I(method: payment.PaymentMethod, context: android.content.Context): String = method.displayName(context, false)
    /**
     * Only a card with both an expiry month and year gets a subtitle, formatted as two-digit month
     * and year: month 7 with year 1234 gives "07/34". Other methods get null, and K and G always
     * return null.
     */
    fun H(method: payment.PaymentMethod, context: android.content.Context): String? =
        (method as? com.belronex.core.domain.model.payment.DomainCard)?.takeIf { it.expMonth != null && it.expYear != null }
            ?.let { "%02d/%02d".format(it.expMonth, it.expYear!! % 100) }
    fun K(method: payment.PaymentMethod, context: android.content.Context): String? = null
    fun G(method: payment.PaymentMethod, context: android.content.Context): String? = null
}
