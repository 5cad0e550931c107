/*
 * Puts the card endpoints behind use cases. CardUseCaseImpl sends each call through
 * ApiClient.execute and turns the ApiResult into the app's Result, while delete returns nothing to
 * its caller.
 */
package cardfetch

import carddelete.CardDeleteUseCase
import com.belronex.core.domain.model.payment.DomainCard
import common.ApiClient
import common.ApiResult
import errors.AppError
import on.Result
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The server's card endpoints (paths chosen here; the code names none). */
interface CardService {
    @GET("v1/payment-methods")
    suspend fun getCards(): Response<List<DomainCard>>

    @GET("v1/payment-methods/{id}")
    suspend fun getCard(@Path("id") id: String): Response<DomainCard>

    @POST("v1/payment-methods")
    suspend fun addCard(@Body card: DomainCard): Response<DomainCard>

    @DELETE("v1/payment-methods/{id}")
    suspend fun deleteCard(@Path("id") id: String): Response<Unit>
}

/** The account's stored card with an id. */
interface CardUseCase {
    suspend fun fetchCard(id: String): Result<DomainCard>
}

/** The account's cards on the server: fetched by id, added, removed. */
class CardUseCaseImpl(private val client: ApiClient<CardService>) : CardUseCase, CardDeleteUseCase {
    /**
     * A success with no body becomes a Failure with the message No card, and an error keeps its
     * own message.
     */
    private fun ApiResult<DomainCard>.toResult(): Result<DomainCard> = when (this) {
        is ApiResult.Success -> data?.let { Result.Success(it) } ?: Result.Failure(AppError("No card"))
        is ApiResult.Error -> Result.Failure(AppError(error.message))
    }

    /**
     * Fetching and adding share toResult, so both fail the same way on an empty body.
     */
    override suspend fun fetchCard(id: String): Result<DomainCard> = client.execute { client.service.getCard(id) }.toResult()

    /** Stores [card] (its number, expiry, CVC, name and address) on the account; gives the stored card. */
    suspend fun addCard(card: DomainCard): Result<DomainCard> = client.execute { client.service.addCard(card) }.toResult()

    /**
     * The outcome of the call is dropped, and the method returns Unit either way.
     */
    override suspend fun delete(id: String) {
        client.execute { client.service.deleteCard(id) }
    }
}
