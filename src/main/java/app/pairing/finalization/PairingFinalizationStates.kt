/*
 * Small pieces the offer screen uses. DriverCardState passes details, or title when details are
 * null, up as its UiState content. collectAsState turns LiveData into Compose state that is null
 * until the first value. The value extension reads a PropertyViewModel's property.
 * paymentMethodIconRes shows the card icon only for a DomainCard; any other method, or null, gets
 * the payments menu icon.
 */
package app.pairing.finalization

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.PropertyViewModel
import com.belronex.unitedtaxis.R
import payment.PaymentMethod
import strings.StringResolver

/** What the offer screen shows: its [content], null until the paired ride is loaded. */
open class UiState(val content: Any?)

/** The paired driver's card: photo, the "paired" label and the driver and vehicle line. */
class DriverCardState(val imageUrl: String?, val title: String, val details: CharSequence?) : UiState(details ?: title)

/** Where the offer screen goes once the booking is requested: away from the offer. */
sealed class NavigationTarget {
    /**
     * The only target, so there is nothing to choose between.
     */
    object Instance : NavigationTarget()
}

/** The offer screen reads its live data as Compose state. */
@Composable
fun <T> LiveData<T>.collectAsState(): State<T?> = observeAsState()

/** A shown detail's text. */
val <T : Any> PropertyViewModel<T>.value: T? get() = property

/** The icon of a payment method's cell: a card's, or the prompt's when none is chosen. */
@DrawableRes
fun StringResolver.paymentMethodIconRes(method: PaymentMethod?): Int =
    if (method is DomainCard) R.drawable.ic_payment_card else R.drawable.ic_menu_payments
