/*
 * Maps server payment type strings onto a fixed enum.
 */
package payment

enum class PaymentMethodType { CASH, CARD, GOOGLE_PAY, ACCOUNT, PAIR_AND_PAY, UNKNOWN }

/** The amount held on the card before the ride and the text the bank statement shows. */
data class PreAuthorization(val amount: Double?, val bankStatementDescriptor: String?)

object PaymentMethodMapper {
    /**
     * A null input gives null, and an unmatched string gives UNKNOWN. Matching ignores case and
     * reads dashes as underscores, so "google-pay" gives GOOGLE_PAY.
     */
    fun map(paymentType: String?): PaymentMethodType? = paymentType?.let { type ->
        PaymentMethodType.entries.firstOrNull { it.name.equals(type.replace('-', '_'), ignoreCase = true) } ?: PaymentMethodType.UNKNOWN
    }
}
