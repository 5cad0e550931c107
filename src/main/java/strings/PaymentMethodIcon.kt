package strings

import androidx.annotation.DrawableRes
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.unitedtaxis.R
import payment.GooglePayMethod
import payment.PaymentMethod

/** The icon of a payment method's kind (the card icon when none is chosen). */
@DrawableRes
fun StringResolver.paymentMethodIcon(method: PaymentMethod?): Int = when (method) {
    is GooglePayMethod -> R.drawable.ic_payment_google_pay
    is DomainCard, null -> R.drawable.ic_payment_card
    else -> R.drawable.ic_payment_cash
}
