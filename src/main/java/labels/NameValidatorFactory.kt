/*
 * Turns a payment method into display texts according to its type. DomainCard and GooglePayMethod
 * get strings; any other method gets null and fails isDisplayable. title, typeLabel and subtitle
 * do the work, and the onboarding functions only forward to them.
 */
package labels

import android.content.Context
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.unitedtaxis.R
import payment.GooglePayMethod
import payment.PaymentMethod

/** A payment method's texts for a payment cell. */
object NameValidatorFactory {
    /** The method's name: a card as brand and last digits (just the digits when short is true). */
    fun title(method: PaymentMethod, context: Context, short: Boolean): String? = when (method) {
        is DomainCard -> if (short) method.last4 else
            context.getString(R.string.payment_method_card_format, method.brand?.name ?: context.getString(R.string.payment_method_card), method.last4.orEmpty())
        is GooglePayMethod -> context.getString(R.string.payment_method_google_pay)
        else -> null
    }

    /**
     * A card gets the generic card string and GooglePayMethod gets its own; any other method gets
     * null.
     */
    fun typeLabel(method: PaymentMethod, context: Context): String? = when (method) {
        is DomainCard -> context.getString(R.string.payment_method_card)
        is GooglePayMethod -> context.getString(R.string.payment_method_google_pay)
        else -> null
    }

    /** Whether a payment list shows the method: one that has a name. */
    fun isDisplayable(method: PaymentMethod): Boolean = method is DomainCard || method is GooglePayMethod

    /** The onboarding list's texts: name, expiry and kind. */
    fun displayName(method: PaymentMethod, context: Context): String = title(method, context, false).orEmpty()
    /**
     * details is subtitle's expiry. Both parts are zero-padded to two places and the year keeps
     * only its last two digits through % 100, so month 3 prints as 03. If either part is null, or
     * the method is not a card, the result is null.
     */
    fun details(method: PaymentMethod, context: Context): String? = subtitle(method, context)
    fun description(method: PaymentMethod, context: Context): String? = typeLabel(method, context)

    /** A card's expiry as MM/YY; nothing for other methods. */
    fun subtitle(method: PaymentMethod, context: Context): String? =
        (method as? DomainCard)?.let { card -> if (card.expMonth != null && card.expYear != null) "%02d/%02d".format(card.expMonth, card.expYear % 100) else null }
}
