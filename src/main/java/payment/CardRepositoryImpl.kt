/*
 * Fetches and deletes the account's cards through an ApiClient that wraps CardService, and turns
 * each ApiResult into the app's own types.
 */
package payment

import cardfetch.CardService
import com.belronex.core.domain.model.payment.DomainCard
import common.ApiClient
import common.ApiResult
import errors.AppError
import outcome.Result
import ui.WalletRouter

/** The account's cards on the server, as its payment methods. */
class CardRepositoryImpl(private val client: ApiClient<CardService>) : WalletRouter {
    /**
     * An Error gives null, while a success with no data gives an empty list, so callers can tell a
     * failed fetch from an account without cards.
     */
    override suspend fun getPaymentMethods(): List<DomainCard>? =
        when (val result = client.execute { client.service.getCards() }) {
            is ApiResult.Success -> result.data.orEmpty()
            is ApiResult.Error -> null
        }

    /**
     * A failed call becomes Failure carrying the ApiResult error's message in an AppError.
     */
    override suspend fun deleteCard(card: DomainCard): Result =
        when (val result = client.execute { client.service.deleteCard(card.id) }) {
            is ApiResult.Success -> Result.SignedOut
            is ApiResult.Error -> Result.Failure(AppError(result.error.message))
        }
}
