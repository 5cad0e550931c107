/*
 * Null means loading failed, unlike an empty list. The rest comes from CardRepository.
 */
package ui

import payment.CardRepository
import payments.DomainPaymentMethod

/** The account's wallet: its payment methods (null when they can't be loaded) and card removal. */
interface WalletRouter : CardRepository {
    suspend fun getPaymentMethods(): List<DomainPaymentMethod>?
}
