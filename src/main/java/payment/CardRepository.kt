/*
 * Declares deletion of a stored card, answered with the shared Result type.
 */
package payment

import com.belronex.core.domain.model.payment.DomainCard
import outcome.Result

/** The user's stored cards. */
interface CardRepository {
    suspend fun deleteCard(card: DomainCard): Result
}
