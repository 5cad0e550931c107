/*
 * Formats a payment method for the offer page's payment row. Only cards get text; other methods
 * give null.
 */
package app.paymentdisplay

import android.content.Context
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.unitedtaxis.R
import payment.PaymentMethod

// A payment method as the offer page's payment row writes it.

fun PaymentMethod.displayName(context: Context): String? = when (this) {
    is DomainCard -> context.getString(R.string.offer_payment_card_name, brand?.toString() ?: context.getString(R.string.offer_payment_card), last4.orEmpty())
    else -> null
}

/**
 * Both expiry parts are needed. The year is cut to two digits, so month 3 of 2027 passes 3 and 27.
 */
fun PaymentMethod.descriptionText(context: Context): String? = (this as? DomainCard)?.let { card ->
    if (card.expMonth != null && card.expYear != null) context.getString(R.string.offer_payment_card_expiry, card.expMonth, card.expYear % 100) else null
}

/**
 * Always null for every method.
 */
fun PaymentMethod.detailText(context: Context): String? = null

/**
 * Read aloud as the same text as displayName.
 */
fun PaymentMethod.accessibilityLabel(context: Context): String? = displayName(context)
