/*
 * Lists the card brands and checks a card's expiry against the device clock.
 */
package cards

import com.belronex.core.domain.model.payment.DomainCard
import java.util.Calendar

enum class CardBrand { VISA, MASTERCARD, AMEX, DISCOVER, DINERS, JCB, MAESTRO, UNKNOWN }

/** A card is valid while its expiry month has not passed; a card without an expiry is not. */
fun DomainCard.isValid(): Boolean {
    val month = expMonth ?: return false
    // Years below 100 get 2000 added, so two-digit and four-digit years compare alike.
    val year = (expYear ?: return false).let { if (it < 100) it + 2000 else it }
    val now = Calendar.getInstance()
    val thisYear = now.get(Calendar.YEAR)
    // Calendar months start at 0, hence the +1, and the current month still counts as valid.
    return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1)
}
