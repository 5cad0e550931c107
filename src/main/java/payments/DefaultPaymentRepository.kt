/*
 * Supplies the billing address countries as locales with an empty language. There is one locale
 * for each ISO country code the JDK lists.
 */
package payments

import java.util.Locale

/** Where the card form's payment data comes from. */
interface PaymentRepository {
    /**
     * Suspends so that other sources may load locales asynchronously.
     */
    suspend fun getAvailableLocales(): List<Locale>
}

/** The countries a card's billing address can be in: every country the device knows. */
class DefaultPaymentRepository : PaymentRepository {
    override suspend fun getAvailableLocales(): List<Locale> = Locale.getISOCountries().map { Locale("", it) }
}
