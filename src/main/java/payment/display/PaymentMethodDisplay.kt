package payment.display

import android.content.Context
import androidx.annotation.DrawableRes
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.unitedtaxis.R
import payment.PaymentMethod

/** A payment method's name: a card's brand and last digits (with its expiry when [withExpiry]), else its kind. */
fun PaymentMethod.displayName(context: Context, withExpiry: Boolean): String = when (this) {
    is DomainCard -> listOfNotNull(brand?.name?.lowercase()?.replaceFirstChar { it.titlecase() } ?: context.getString(R.string.payment_method_card),
        last4?.let { "•••• $it" }, if (withExpiry && expMonth != null && expYear != null) "%02d/%02d".format(expMonth, expYear % 100) else null)
        .joinToString(" ")
    else -> context.getString(R.string.payment_method_wallet)
}

/** A payment method's icon (cards and wallets alike). */
@DrawableRes
fun PaymentMethod.iconRes(): Int = R.drawable.ic_payment_card
